/*
 * Initializes TnkSession with the current AIR activity; takes no arguments and returns nothing to
 * AIR.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkSession;

public class TnkSessionInitFunction implements FREFunction{

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("TnkSessionInitFunction","TnkSessionInitFunction.call");
		TnkSession.initInstance(ctx.getActivity());
		return null;
	}

}
