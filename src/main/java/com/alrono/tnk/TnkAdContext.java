/*
 * Native-extension context that maps the names from StatusContext to the function objects handling
 * them, so AIR can call each one by name. Each getFunctions call builds a fresh map with fresh
 * instances, and dispose holds no cleanup.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class TnkAdContext extends FREContext {
	@Override
	public void dispose() {
	}
	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d("TnkAdContext","TnkAdContext.starting");
		// Thirteen entries; a name absent here, such as NO_HAVE_SHARE_CHOOSER or CLOSED_OFFERWALL,
		// has no function to call.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		
		
		functions.put(StatusContext.SET_USERNAME, new TnkSetUserFunction());
		functions.put(StatusContext.AD_WALL, new TnkAdWallFunction());
		functions.put(StatusContext.INCENTIVE_AD, new InterstitialIncentiveAD());
		functions.put(StatusContext.NON_INCENTIVE_AD, new NonInterstitialIncentiveAD());
		functions.put(StatusContext.ADDSHORTCUT, new AddShortCut());
		functions.put(StatusContext.PREPARE_INTERSTITIAL_AD, new TnkPrepareInterstitialAdFunction());
		functions.put(StatusContext.INTERSTITIAL_AD, new TnkShowInterstitialAdFunction());	
		functions.put(StatusContext.SHARE_CHOOSER, new ShareInitFunction());
		functions.put(StatusContext.TNK_PURCHASE_ITEM, new TnkSessionPurchaseItemtFunction());
		functions.put(StatusContext.TNK_QUERY_POINTS, new TnkSessionQueryPointFunction());
		functions.put(StatusContext.CHECK_VERSION, new CheckMarketFunction());
		functions.put(StatusContext.INIT_SESSION, new TnkSessionInitFunction());
		functions.put(StatusContext.VIDEO_AD, new TnkShowVideoAdFunction());
		return functions;
	}

}
