/*
 * Wraps one platform Notification.Builder that the constructor fills completely from an existing
 * Notification plus the values passed beside it, such as title, progress, priority and sub text.
 * Callers then add actions and a style, which attach to that same builder, and finish with
 * build(). A style has to be added before build(), since each platform Style is constructed on b
 * and registers itself there; adding a second style replaces the first.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Maps the builder's values onto the platform Notification.Builder, with the fields that came in
 * API 16: priority, sub text, actions and styles.
 */
final class NotificationCompatBuilder {
	private final Notification.Builder b;

	NotificationCompatBuilder(Context context, Notification n, CharSequence contentTitle,
			CharSequence contentText, CharSequence contentInfo, RemoteViews tickerView,
			int number, PendingIntent contentIntent, PendingIntent fullScreenIntent,
			Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
			boolean localOnly, int priority, CharSequence subText) {
		// Flag bits are read back into booleans: a set FLAG_AUTO_CANCEL bit, for example, becomes
		// setAutoCancel(true), and FLAG_HIGH_PRIORITY decides whether the full-screen intent is
		// marked high priority.
		b = new Notification.Builder(context).setWhen(n.when)
				.setSmallIcon(n.icon, n.iconLevel).setContent(n.contentView)
				.setTicker(n.tickerText, tickerView).setSound(n.sound, n.audioStreamType)
				.setVibrate(n.vibrate).setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
				.setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
				.setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
				.setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
				.setDefaults(n.defaults).setContentTitle(contentTitle)
				.setContentText(contentText).setContentInfo(contentInfo)
				.setContentIntent(contentIntent).setDeleteIntent(n.deleteIntent)
				.setFullScreenIntent(fullScreenIntent,
						(n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
				.setLargeIcon(largeIcon).setNumber(number)
				.setProgress(progressMax, progress, progressIndeterminate)
				.setPriority(priority).setSubText(subText);
		// setLocalOnly exists only from API 20, so older devices skip the call and localOnly has
		// no effect there.
		if (Build.VERSION.SDK_INT >= 20) {
			b.setLocalOnly(localOnly);
		}
	}

	void addAction(int icon, CharSequence title, PendingIntent intent) {
		b.addAction(icon, title, intent);
	}

	void addStyle(CharSequence bigContentTitle, boolean summaryTextSet,
			CharSequence summaryText, CharSequence bigText) {
		Notification.BigTextStyle style = new Notification.BigTextStyle(b)
				.setBigContentTitle(bigContentTitle).bigText(bigText);
		// Only an explicitly set summary is applied, so one set to null still reaches the style
		// while an unset one is left alone.
		if (summaryTextSet) {
			style.setSummaryText(summaryText);
		}
	}

	void addStyle(CharSequence bigContentTitle, boolean summaryTextSet,
			CharSequence summaryText, Bitmap bigPicture) {
		bigPictureStyle(bigContentTitle, summaryTextSet, summaryText, bigPicture);
	}

	void addStyle(CharSequence bigContentTitle, boolean summaryTextSet,
			CharSequence summaryText, Bitmap picture, Bitmap largeIcon, boolean largeIconSet) {
		Notification.BigPictureStyle style = bigPictureStyle(bigContentTitle, summaryTextSet,
				summaryText, picture);
		// The expanded large icon is swapped only when MediaStyle.setLargeIcon was called, even if
		// it was called with null.
		if (largeIconSet) {
			style.bigLargeIcon(largeIcon);
		}
	}

	private Notification.BigPictureStyle bigPictureStyle(CharSequence bigContentTitle,
			boolean summaryTextSet, CharSequence summaryText, Bitmap bigPicture) {
		Notification.BigPictureStyle style = new Notification.BigPictureStyle(b)
				.setBigContentTitle(bigContentTitle).bigPicture(bigPicture);
		if (summaryTextSet) {
			style.setSummaryText(summaryText);
		}
		return style;
	}

	Notification build() {
		return b.build();
	}
}
