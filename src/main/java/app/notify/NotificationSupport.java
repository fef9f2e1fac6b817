package app.notify;

import android.os.Build;

/**
 * Holds the strategy chosen once for the running Android version, by what its platform offers.
 */
final class NotificationSupport {
	static final NotificationStrategy strategy;

	static {
		if (Build.VERSION.SDK_INT >= 16) {
			// Platform styles, actions, priority and sub text
			strategy = new StyledNotificationBuilder();
		} else if (Build.VERSION.SDK_INT >= 14) {
			// Notification.Builder.setProgress
			strategy = new ProgressNotificationBuilder();
		} else if (Build.VERSION.SDK_INT >= 11) {
			// Notification.Builder
			strategy = new ModernNotificationBuilder();
		} else {
			strategy = new LegacyNotificationBuilder();
		}
	}
}
