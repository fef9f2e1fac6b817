/*
 * Does the same copy as ModernNotificationBuilder, then also passes the progress fields so the
 * built notification carries a progress bar. Flag bits again become the boolean setter arguments,
 * and priority and style are not read.
 */
package app.notify;

import android.app.Notification;

final class ProgressNotificationBuilder implements NotificationStrategy {
	@Override
	public final Notification build(NotificationBuilder b) {
		// setProgress takes max first, then current; progressMax 100 with progress 40 shows the
		// bar 40% full, and progressIndeterminate true ignores both numbers.
		return new Notification.Builder(b.context)
				.setWhen(b.notification.when)
				.setSmallIcon(b.notification.icon, b.notification.iconLevel)
				.setContent(b.notification.contentView)
				.setTicker(b.notification.tickerText, b.tickerView)
				.setSound(b.notification.sound, b.notification.audioStreamType)
				.setVibrate(b.notification.vibrate)
				.setLights(b.notification.ledARGB, b.notification.ledOnMS,
						b.notification.ledOffMS)
				.setOngoing((b.notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
				.setOnlyAlertOnce(
						(b.notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
				.setAutoCancel(
						(b.notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
				.setDefaults(b.notification.defaults)
				.setContentTitle(b.contentTitle)
				.setContentText(b.contentText).setContentInfo(b.contentInfo)
				.setContentIntent(b.contentIntent)
				.setDeleteIntent(b.notification.deleteIntent)
				.setFullScreenIntent(
						b.fullScreenIntent,
						(b.notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
				.setLargeIcon(b.largeIcon).setNumber(b.number)
				.setProgress(b.progressMax, b.progress, b.progressIndeterminate)
				.getNotification();
	}
}
