package app.notify;

import android.app.Notification;

/**
 * Turns the values collected by a NotificationBuilder into a platform Notification.
 */
interface NotificationStrategy {
	Notification build(NotificationBuilder builder);
}
