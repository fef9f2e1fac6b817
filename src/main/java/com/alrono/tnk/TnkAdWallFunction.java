/*
 * Opens the Tnk offerwall on the context's activity and, when it closes, dispatches
 * CLOSED_OFFERWALL to AIR with the close type as decimal text; load, show and failure send
 * nothing. It always returns null, and an exception thrown while starting is only printed.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

/**
 * Shows the Tnk offerwall and reports its close type to AIR when it closes.
 */
public class TnkAdWallFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext ctx, FREObject[] args) {
		Log.i("TnkAdWallFunction", "TnkAdWallFunction.call");
		try {
			TnkSession.showAdList(ctx.getActivity(), new TnkAdListener() {
				@Override
				public void onClose(int type) {
					Log.i("TnkAdWallFunction", "onClose");
					// A close type of 0 goes out as the level "0".
					ctx.dispatchStatusEventAsync(StatusContext.CLOSED_OFFERWALL, String.valueOf(type));
				}

				@Override
				public void onShow() {
				}

				@Override
				public void onFailure(int errCode) {
					Log.i("TnkAdWallFunction", "onFailure : " + errCode);
				}

				@Override
				public void onLoad() {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
