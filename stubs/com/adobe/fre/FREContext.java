// Stand-in for the AIR runtime's Java API (not the real runtime): the context that holds the
// extension's functions, its activity and the status events sent to the AIR application.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	/** Every status event dispatched so far, as {code, level}, kept for the host. */
	public final List<String[]> events = new ArrayList<String[]>();

	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** Called by the host, as AIR gives the context the application's activity. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Looks up "type.name" in the activity's resources. */
	public int getResourceId(String name) {
		int dot = name.indexOf('.');
		return activity.getResources().getIdentifier(name.substring(dot + 1),
				name.substring(0, dot), activity.getPackageName());
	}

	public void dispatchStatusEventAsync(String code, String level) {
		Log.i("FREContext", code + " " + level);
		events.add(new String[] { code, level });
	}
}
