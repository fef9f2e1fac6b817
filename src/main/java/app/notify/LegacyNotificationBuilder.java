/*
 * Fills the builder's own Notification with title, text and click intent, adding the high-priority
 * flag when priority exceeds zero.
 */
package app.notify;

import android.app.Notification;

final class LegacyNotificationBuilder implements NotificationStrategy {
	@Override
	public final Notification build(NotificationBuilder builder) {
		Notification n = builder.notification;
		n.setLatestEventInfo(builder.context, builder.contentTitle,
				builder.contentText, builder.contentIntent);
		if (builder.priority > 0) {
			n.flags |= Notification.FLAG_HIGH_PRIORITY;
		}
		return n;
	}
}
