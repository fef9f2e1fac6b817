/*
 * Drives each function the way the AIR host does: a fresh extension and context per test, an
 * activity built by Robolectric, a call by the StatusContext name, then an idle main looper.
 * Results are read from TnkSession's static fields, from dialogs, broadcasts and started
 * activities, and from the status events the context records.
 */
package com.alrono.tnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tnkfactory.ad.TnkSession;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Each function called as the AIR runtime calls it, through the extension's context. */
@RunWith(RobolectricTestRunner.class)
public class TnkAdExtensionTest {
	private FREContext context;
	private Activity activity;

	@Before
	public void setUp() {
		TnkAdExtension extension = new TnkAdExtension();
		extension.initialize();
		context = extension.createContext("");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);
	}

	/**
	 * Integer values become int FREObjects and anything else is cast to String, so another type
	 * throws ClassCastException. Every function must return null, and idling the main looper
	 * afterwards runs whatever the call posted to it.
	 */
	private void call(String name, Object... values) {
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = values[i] instanceof Integer ? FREObject.newObject((Integer) values[i])
					: FREObject.newObject((String) values[i]);
		}
		assertNull(context.getFunctions().get(name).call(context, args));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Joins the recorded events one per line as "code level", or gives an empty string when none
	 * were sent.
	 */
	private String events() {
		StringBuilder all = new StringBuilder();
		for (String[] event : context.events) {
			all.append(event[0]).append(' ').append(event[1]).append('\n');
		}
		return all.toString();
	}

	/** Names the ad that the Tnk stand-in shows, and closes it as the user would. */
	private String closeAd() {
		// Fails unless the latest AlertDialog is showing. Dismissing it fires the dismiss listener
		// that TnkSession attaches, which calls onClose(0) on the ad's listener, and the idle lets
		// any posted reaction run.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		String shown = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	@Test
	public void setUsername() {
		call(StatusContext.SET_USERNAME, "kim");
		assertEquals("kim", TnkSession.userName);
	}

	@Test
	public void initSession() {
		call(StatusContext.INIT_SESSION);
		assertTrue(TnkSession.initialised);
	}

	@Test
	public void adWallReportsItsClose() {
		call(StatusContext.AD_WALL);
		// Nothing is reported while the offerwall is open; only its close adds the event, with
		// type 0 from the dismiss listener.
		assertEquals("", events());
		assertEquals("offerwall", closeAd());
		assertEquals("closed_offerwall 0\n", events());
	}

	@Test
	public void videoAd() {
		call(StatusContext.VIDEO_AD);
		// The video ad is shown with no listener, so closing it reports nothing.
		assertEquals("video", closeAd());
	}

	@Test
	public void incentiveAdsShowTheirPlacements() {
		call(StatusContext.INCENTIVE_AD);
		assertEquals("__tnk_ppi__", closeAd());
		call(StatusContext.NON_INCENTIVE_AD);
		assertEquals("__tnk_cpc__", closeAd());
		// Neither incentive function reports the close of its ad.
		assertEquals("", events());
	}

	@Test
	public void addShortcutOncePerPackage() {
		call(StatusContext.ADDSHORTCUT, "Bakery", "com.example.bakery", "com.example.bakery.Main");
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		Intent intent = sent.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", intent.getAction());
		assertEquals("Bakery", intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals("com.alrono.tnk:drawable/icon", icon.resourceName);
		Intent launch = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals("com.example.bakery.Main", launch.getComponent().getClassName());

		// A second call for the same package sends no further broadcast yet still reports success,
		// so two identical success events are expected.
		call(StatusContext.ADDSHORTCUT, "Bakery", "com.example.bakery", "com.example.bakery.Main");
		assertEquals(1, shadowOf(activity.getApplication()).getBroadcastIntents().size());
		assertEquals("add_shortcut_install_success {}\nadd_shortcut_install_success {}\n", events());
	}

	@Test
	public void preparedInterstitialShowsAndReportsItsClose() {
		call(StatusContext.PREPARE_INTERSTITIAL_AD, "stage_end");
		call(StatusContext.INTERSTITIAL_AD, "stage_end");
		assertEquals("stage_end", closeAd());
		// An empty placement is shown as "__tnk_ppi__", so the functions fall back to that
		// placement name.
		call(StatusContext.PREPARE_INTERSTITIAL_AD, "");
		call(StatusContext.INTERSTITIAL_AD, "");
		assertEquals("__tnk_ppi__", closeAd());
		assertEquals("close_interstitial_ad 0\nclose_interstitial_ad 0\n", events());
	}

	@Test
	public void interstitialNeverPreparedFails() {
		// With nothing prepared under that name, TnkSession calls onFailure(-1) on the function's
		// listener, and the function reports it as a failed preparation.
		call(StatusContext.INTERSTITIAL_AD, "never_prepared");
		assertEquals("fail_prepare_interstitial_ad -1\n", events());
	}

	@Test
	public void shareChooserOpensForAnAppThatTakesText() throws Exception {
		// Registers one activity whose filter takes ACTION_SEND with text/plain in the default
		// category, so resolveActivity finds a handler.
		ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Share");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sharer);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sharer, filter);

		call(StatusContext.SHARE_CHOOSER, "fresh bread");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the original send intent in EXTRA_INTENT, and that intent holds the
		// shared text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("fresh bread", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("", events());
	}

	@Test
	public void shareChooserWithoutAnAppTellsAir() {
		call(StatusContext.SHARE_CHOOSER, "fresh bread");
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The level is an empty string, hence the space before the newline.
		assertEquals("no_have_share_chooser \n", events());
	}

	@Test
	public void purchaseSpendsPointsOnlyWhenTheyCoverIt() {
		// With one point added, the first purchase at price 1 leaves 0 points and succeeds; the
		// last at price 5 exceeds those 0 points, so TnkSession returns transaction -1 and the
		// function reports an error.
		TnkSession.points += 1;
		call(StatusContext.TNK_PURCHASE_ITEM, "cake", 1);
		// Points that can't be read buy nothing, not the previous item again
		call(StatusContext.TNK_PURCHASE_ITEM, "cake", "one");
		call(StatusContext.TNK_PURCHASE_ITEM, "cake", 5);
		assertEquals("tnk_purchase_item_completed {  \"currentpoint\" :0 , \"acc\":\"ok\" }\n"
				+ "tnk_purchase_item_completed {  \"acc\":\"error\" }\n", events());
	}

	@Test
	public void queryPoints() {
		call(StatusContext.TNK_QUERY_POINTS);
		assertEquals("tnk_query_points_completed {  \"currentpoint\" :0 , \"acc\":\"ok\" }\n", events());
	}

	@Test
	public void checkVersionReadsTheStorePage() throws Exception {
		// Port 0 lets the system pick a free port, read back through getAddress(). The page puts
		// another "content" div before the version and pads the version with spaces, so the
		// function must pick the softwareVersion element and trim it; the version's last part is
		// the query's length, which shows the package name reached the request.
		HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		store.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				String query = exchange.getRequestURI().getQuery();
				byte[] page = ("<html><body><div class=\"content\" itemprop=\"datePublished\">May 1</div>"
						+ "<div class=\"content\" itemprop=\"softwareVersion\"> 48.0." + query.length()
						+ " </div></body></html>").getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/html");
				exchange.sendResponseHeaders(200, page.length);
				exchange.getResponseBody().write(page);
				exchange.close();
			}
		});
		store.start();
		// Points the function at the local server; the finally block clears it so it does not leak
		// into other tests.
		System.setProperty("tnk.store.url",
				"http://127.0.0.1:" + store.getAddress().getPort() + "/details?id=");
		try {
			call(StatusContext.CHECK_VERSION, "com.example");
			ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
			// Waits up to 100 rounds of 50 ms for the first event, checking each round that the
			// loading dialog is still showing and idling the looper so the background result can
			// post back.
			for (int i = 0; i < 100 && context.events.isEmpty(); i++) {
				assertTrue(loading.isShowing());
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("Loading...", shadowOf(loading).getMessage().toString());
			// With the store gone, the fetch fails and that failure is reported
			store.stop(0);
			// Polls again until a second event arrives or the rounds run out.
			call(StatusContext.CHECK_VERSION, "com.example");
			for (int i = 0; i < 100 && context.events.size() < 2; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			System.clearProperty("tnk.store.url");
			store.stop(0);
		}
		String[] sent = events().split("\n");
		// The query "id=com.example" is 14 characters long
		assertEquals("check_version 48.0.14", sent[0]);
		// The failure level must begin with a java.net class name.
		assertTrue(sent[1], sent[1].startsWith("fail_check_version java.net."));
		// Exactly two events, one per call, and nothing else.
		assertEquals(2, sent.length);
	}
}
