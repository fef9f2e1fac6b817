package app.notify;

import android.app.PendingIntent;

/**
 * A button shown with the notification.
 */
final class NotificationAction {
	int icon;

	CharSequence title;

	PendingIntent intent;
}
