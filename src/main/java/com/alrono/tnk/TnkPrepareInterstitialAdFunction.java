/*
 * Prepares an interstitial ad for the placement named in the first argument, without showing it.
 * It reports back to AIR: close_interstitial_ad with the close type when the ad closes, and
 * fail_prepare_interstitial_ad with the error code on failure. Load and show are only logged.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class TnkPrepareInterstitialAdFunction implements FREFunction{
	private FREContext _context;
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("TnkPrepareInterstitialAdFunction","TnkPrepareInterstitialAdFunction.call");
		// The listener callbacks read _context, so it must be set before preparing; a later call
		// also replaces it for earlier listeners.
		_context=ctx;
		
		TnkAdListener listener =new TnkAdListener() {
			@Override
			public void onClose(int type) {
				Log.i("TnkPrepareInterstitialAdFunction","onClose");
				Log.i("TnkPrepareInterstitialAdFunction",String.valueOf(type));
				// The close type is sent as its decimal text, the same form onFailure uses for its
				// code.
				_context.dispatchStatusEventAsync(StatusContext.CLOSE_INTERSTITIAL_AD, String.valueOf(type));
			}

			@Override
			public void onShow() {
				Log.i("TnkPrepareInterstitialAdFunction","onShow");
			}

			@Override
			public void onFailure(int errCode) {
				Log.i("TnkPrepareInterstitialAdFunction","onFailure : "+errCode);
				_context.dispatchStatusEventAsync(StatusContext.FAIL_PREPARE_INTERSTITIAL_AD, String.valueOf(errCode));
			}

		
			@Override
			public void onLoad() {
				Log.i("TnkPrepareInterstitialAdFunction","onLoad");
			}
		};
		
		try {
			// A missing or non-string first argument throws into the catch, so nothing is prepared
			// and no event is sent.
			String logicId=args[0].getAsString();
			Log.i("logicId",logicId);
			// An empty logic id falls back to the default placement
			if (!"".equals(logicId)){
				TnkSession.prepareInterstitialAd(ctx.getActivity(), logicId,listener);
			} else {
				TnkSession.prepareInterstitialAd(ctx.getActivity(), "__tnk_ppi__", listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	

}
