/*
 * Passes the first argument to TnkSession as the user name, using the application context; any
 * failure reading or setting it is printed and ignored.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkSession;

public class TnkSetUserFunction implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("TnkSetUserFunction","TnkSetUserFunction.call");
		String userName;
		try {
			userName = args[0].getAsString();
			TnkSession.setUserName(ctx.getActivity().getApplicationContext(),userName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		return null;
	}

}
