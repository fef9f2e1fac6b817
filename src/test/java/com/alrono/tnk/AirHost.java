package com.alrono.tnk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host example: does the AIR runtime's part under Robolectric. The plain test run leaves it
 * out; run it with -Dtest=AirHost -Dcall="function arg...", where whole numbers go as ints and
 * the rest as strings. It prints every status event as "code level".
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	@Test
	public void run() throws Exception {
		String[] words = System.getProperty("call", "tnk_query_points").trim().split("\\s+");
		FREObject[] args = new FREObject[words.length - 1];
		for (int i = 1; i < words.length; i++) {
			args[i - 1] = words[i].matches("-?\\d+") ? FREObject.newObject(Integer.parseInt(words[i]))
					: FREObject.newObject(words[i]);
		}

		FREExtension extension = (FREExtension) Class.forName("com.alrono.tnk.TnkAdExtension")
				.getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		context.getFunctions().get(words[0]).call(context, args);

		// Lets the main looper run, and background work post back to it, for three seconds.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// The user closes the ad that the Tnk stand-in shows, if any.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (String[] event : context.events) {
			System.out.println(event[0] + " " + event[1]);
		}
	}
}
