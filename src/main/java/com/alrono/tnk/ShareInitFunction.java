package com.alrono.tnk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Opens the system share chooser for the text in the first argument. When no installed app can
 * take text, AIR is told instead.
 */
public class ShareInitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("ShareInitFunction", "ShareInitFunction.call");
		try {
			String text = args[0].getAsString();
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, text);

			Activity activity = ctx.getActivity();
			if (intent.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivity(Intent.createChooser(intent, null));
			} else {
				ctx.dispatchStatusEventAsync(StatusContext.NO_HAVE_SHARE_CHOOSER, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
