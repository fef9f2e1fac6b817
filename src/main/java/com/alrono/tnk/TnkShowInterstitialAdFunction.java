/*
 * Shows a TnkSession interstitial ad on the calling context's activity, taking the placement from
 * the first argument. Close and failure callbacks go back to ActionScript as asynchronous status
 * events whose level is the integer code as a string. Load and show are only logged.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class TnkShowInterstitialAdFunction implements FREFunction {
	/**
	 * Set on each call so that listener callbacks, which may arrive after call returns, dispatch
	 * on the most recent context.
	 */
	private FREContext _context;

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("TnkShowInterstitialAdFunction", "TnkShowInterstitialAdFunction.call");
		_context = ctx;
		
		TnkAdListener tnkAdListener = new TnkAdListener() {
				@Override public void onLoad() { Log.i("TnkShowInterstitialAdFunction", "onLoad"); }
				@Override public void onShow() { Log.i("TnkShowInterstitialAdFunction", "onShow"); }
				@Override public void onClose(int type) {
							   Log.i("TnkShowInterstitialAdFunction", "onClose");
							   _context.dispatchStatusEventAsync(StatusContext.CLOSE_INTERSTITIAL_AD, String.valueOf(type));
						   }
				@Override public void onFailure(int tnkErrorCode) {
							   Log.i("TnkShowInterstitialAdFunction", "onFailure : "+tnkErrorCode);	
				  			   _context.dispatchStatusEventAsync(StatusContext.FAIL_PREPARE_INTERSTITIAL_AD, String.valueOf(tnkErrorCode));
						   }
				};
		

		try {
			// A missing or non-string first argument throws here and is caught below, so no ad is
			// shown and no event is sent.
			String logicId = args[0].getAsString();
			Log.i("logicId", logicId);
			if (!"".equals(logicId)){
				
				TnkSession.showInterstitialAd(ctx.getActivity(), logicId, tnkAdListener);
			}else{

				// no logic id given: use the default interstitial placement
				TnkSession.showInterstitialAd(ctx.getActivity(), "__tnk_ppi__", tnkAdListener);
				
			}
			
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
