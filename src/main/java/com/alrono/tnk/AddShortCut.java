/*
 * AIR-callable function that asks the launcher to add a home-screen shortcut for a given package
 * and activity, once per package. It checks a boolean stored under the package name in preferences
 * also named after the package, broadcasts the install request, then records the flag. Unless an
 * exception is thrown, add_shortcut_install_success is dispatched, even when the shortcut was
 * already recorded.
 */
package com.alrono.tnk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONObject;

public class AddShortCut implements FREFunction {
	String appName;
	String packageName;
	String mainActivity;

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("AddShortCut", "AddShortCut.call");
		try {

			// Args must hold three strings; a short array or wrong type throws into the catch,
			// which returns without dispatching.
			appName = args[0].getAsString();
			packageName = args[1].getAsString();
			mainActivity = args[2].getAsString();

			final SharedPreferences sp = ctx.getActivity().getSharedPreferences(packageName, Activity.MODE_PRIVATE);

			// The shortcut is installed only once per package
			if (!sp.getBoolean(packageName, false)) {
				Intent shortcutIntent = new Intent();

				shortcutIntent.setAction("android.intent.action.MAIN");
				shortcutIntent.addCategory("android.intent.category.LAUNCHER");
				shortcutIntent.setClassName(packageName, mainActivity);
				shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// The icon comes from the calling activity's drawable.icon resource, not from the
				// target package.
				Parcelable icon = Intent.ShortcutIconResource.fromContext(ctx.getActivity(),
						ctx.getResourceId("drawable.icon"));

				Intent intent = new Intent();
				intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
				intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
				intent.putExtra("duplicate", false);
				intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				ctx.getActivity().sendBroadcast(intent);
				
				// The flag is stored only after the broadcast, so an exception before this point
				// leaves it unset and a later call tries again.
				SharedPreferences.Editor  editor = sp.edit(); 
				editor.putBoolean(packageName, true); 
				editor.commit(); 
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		ctx.dispatchStatusEventAsync("add_shortcut_install_success", new JSONObject().toString());

		return null;
	}

}
