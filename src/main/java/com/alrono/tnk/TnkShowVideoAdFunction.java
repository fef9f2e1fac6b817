/*
 * Shows a TnkSession video ad on the context's activity and ignores all arguments; no listener is
 * attached and null is returned, so ActionScript gets no feedback.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkSession;

public class TnkShowVideoAdFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("TnkShowVideoAdFunction", "TnkShowVideoAdFunction.call");
		TnkSession.showVideoAd(ctx.getActivity());
		return null;
	}

}
