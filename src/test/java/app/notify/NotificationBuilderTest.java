/*
 * Checks NotificationBuilder under Robolectric, first through its own build() and then with each
 * older strategy called directly on the same builder values. Notifications are inspected through
 * their extras, flags and fields, so the assertions hold only where the platform
 * Notification.Builder stores title, text and style data in extras.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final PendingIntent open = PendingIntent.getActivity(context, 0, new Intent("open"),
			PendingIntent.FLAG_IMMUTABLE);
	private final Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

	/**
	 * Every test starts from a fresh builder with the same title, text, small icon, ticker and
	 * content intent, so these shared values can be asserted in each strategy test.
	 */
	private NotificationBuilder builder() {
		return new NotificationBuilder(context).setContentTitle("Bread").setContentText("Ready")
				.setSmallIcon(android.R.drawable.star_on).setTicker("Bread is ready")
				.setContentIntent(open);
	}

	/**
	 * Gives null when the key is absent, so calling toString on it fails the test with a
	 * NullPointerException rather than an assertion message.
	 */
	private static CharSequence extra(Notification n, String key) {
		return n.extras.getCharSequence(key);
	}

	@Test
	public void buildCarriesWhatTheSettersGave() {
		Notification n = builder().setLargeIcon(picture).setAutoCancel().setOnlyAlertOnce()
				.setDefaults(Notification.DEFAULT_SOUND).setDefaultLights().build();
		assertEquals("Bread", extra(n, Notification.EXTRA_TITLE).toString());
		assertEquals("Ready", extra(n, Notification.EXTRA_TEXT).toString());
		assertEquals(android.R.drawable.star_on, n.getSmallIcon().getResId());
		assertTrue(n.getLargeIcon() != null);
		assertEquals("Bread is ready", n.tickerText.toString());
		assertSame(open, n.contentIntent);
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		assertEquals(0xffffffff, n.ledARGB);
		// Masking n.flags with the three expected bits ignores any other flag the build adds, and
		// fails only if one of these three is missing.
		int flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE
				| Notification.FLAG_SHOW_LIGHTS;
		assertEquals(flags, n.flags & flags);
	}

	@Test
	public void eachStyleReachesTheNotification() {
		Notification text = builder().setStyle(new BigTextStyle().setBigText("All of it")
				.setBigContentTitle("Bread!").setSummaryText("bakery")).build();
		assertEquals(Notification.BigTextStyle.class.getName(),
				text.extras.getString(Notification.EXTRA_TEMPLATE));
		assertEquals("All of it", extra(text, Notification.EXTRA_BIG_TEXT).toString());
		assertEquals("Bread!", extra(text, Notification.EXTRA_TITLE_BIG).toString());
		assertEquals("bakery", extra(text, Notification.EXTRA_SUMMARY_TEXT).toString());

		Notification big = builder().setStyle(new BigPictureStyle().setBigPicture(picture)).build();
		assertEquals(Notification.BigPictureStyle.class.getName(),
				big.extras.getString(Notification.EXTRA_TEMPLATE));
		assertTrue(big.extras.containsKey(Notification.EXTRA_PICTURE));
		// No summary was set, so summaryTextSet stays false and the style's setSummaryText is
		// never called.
		assertTrue(!big.extras.containsKey(Notification.EXTRA_SUMMARY_TEXT));

		Notification media = builder().setStyle(new MediaStyle().setPicture(picture)
				.setLargeIcon(picture).setBigContentTitle("Song")).build();
		assertTrue(media.extras.containsKey(Notification.EXTRA_PICTURE));
		// setLargeIcon marks largeIconSet, which is what lets the icon through as the expanded
		// large icon.
		assertTrue(media.extras.containsKey(Notification.EXTRA_LARGE_ICON_BIG));
		assertEquals("Song", extra(media, Notification.EXTRA_TITLE_BIG).toString());
	}

	@Test
	public void legacyStrategyRaisesPriorityOnlyAbove0() {
		NotificationBuilder b = builder();
		Notification n = new LegacyNotificationBuilder().build(b);
		// The legacy strategy hands back the builder's own notification object, so its changes
		// show up in b.notification too.
		assertSame(b.notification, n);
		assertEquals("Bread", extra(n, Notification.EXTRA_TITLE).toString());
		assertSame(open, n.contentIntent);
		assertEquals(0, n.flags & Notification.FLAG_HIGH_PRIORITY);
		// Priority is set straight on the package-visible field; 1 must add FLAG_HIGH_PRIORITY,
		// while the default above left it clear.
		b.priority = 1;
		n = new LegacyNotificationBuilder().build(b);
		assertEquals(Notification.FLAG_HIGH_PRIORITY, n.flags & Notification.FLAG_HIGH_PRIORITY);
	}

	@Test
	public void modernStrategyMapsTheFields() {
		Notification n = new ModernNotificationBuilder().build(builder().setAutoCancel());
		assertEquals("Ready", extra(n, Notification.EXTRA_TEXT).toString());
		assertEquals("Bread is ready", n.tickerText.toString());
		assertSame(open, n.contentIntent);
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
	}

	@Test
	public void progressStrategyAddsTheProgressBar() {
		NotificationBuilder b = builder();
		// A maximum of ten and a progress of four are expected back unchanged in the progress
		// extras.
		b.progressMax = 10;
		b.progress = 4;
		Notification n = new ProgressNotificationBuilder().build(b);
		assertEquals("Bread", extra(n, Notification.EXTRA_TITLE).toString());
		assertEquals(10, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
		assertEquals(4, n.extras.getInt(Notification.EXTRA_PROGRESS));
	}
}
