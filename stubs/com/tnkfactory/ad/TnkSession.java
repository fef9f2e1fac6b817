// Stand-in for the Tnk ad SDK (an ad service, not rebuilt): no network, state in memory, and
// callbacks on the calling thread. An ad is a dialog that names it; closing it closes the ad.
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

public class TnkSession {
	public static boolean initialised;
	public static String userName;
	/** Starts at 0; only a test adds any. */
	public static long points;

	private static final Map<String, TnkAdListener> prepared = new HashMap<String, TnkAdListener>();
	private static String lastPrepared;
	private static long lastTransaction;

	public static void initInstance(Activity activity) {
		initialised = true;
	}

	public static void setUserName(Context context, String name) {
		userName = name;
	}

	public static void prepareInterstitialAd(Activity activity, String placement,
			TnkAdListener listener) {
		prepared.put(placement, listener);
		lastPrepared = placement;
		listener.onLoad();
	}

	public static void showInterstitialAd(Activity activity) {
		showInterstitialAd(activity, lastPrepared, prepared.get(lastPrepared));
	}

	public static void showInterstitialAd(Activity activity, String placement,
			TnkAdListener listener) {
		if (prepared.remove(placement) == null) {
			listener.onFailure(-1);
		} else {
			show(activity, placement, listener);
		}
	}

	public static void showAdList(Activity activity, TnkAdListener listener) {
		show(activity, "offerwall", listener);
	}

	public static void showVideoAd(Activity activity) {
		show(activity, "video", null);
	}

	public static void purchaseItem(Context context, long price, String itemCode,
			boolean showProgress, ServiceCallback callback) {
		long transaction = -1;
		if (price <= points) {
			points -= price;
			transaction = ++lastTransaction;
		}
		callback.onReturn(context, new long[] { points, transaction });
	}

	public static void queryPoint(Context context, boolean showProgress, ServiceCallback callback) {
		callback.onReturn(context, Integer.valueOf((int) points));
	}

	private static void show(Activity activity, String name, final TnkAdListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(name).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (listener != null) {
					listener.onClose(0);
				}
			}
		});
		dialog.show();
		if (listener != null) {
			listener.onShow();
		}
	}
}
