/*
 * Asks TnkSession for the user's point balance and dispatches tnk_query_points_completed, whose
 * JSON text always reports acc ok with the returned count.
 */
package com.alrono.tnk;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;

public class TnkSessionQueryPointFunction implements FREFunction{
	FREContext freContext;
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("TnkSessionQueryPointFunction","TnkSessionQueryPointFunction.call");
		freContext=ctx;
		TnkSession.queryPoint(ctx.getActivity(), true, new ServiceCallback() {
			@Override
			public void onReturn(final Context context, final Object result) {
				// Concatenation prints a null Integer as null in the JSON text.
				Integer point = (Integer)result;
				freContext.dispatchStatusEventAsync(StatusContext.TNK_QUERY_POINTS_COMPLETED, "{  \"currentpoint\" :" + point +" , \"acc\":\"ok\" }");
			}
		});
		return null;
	}

}
