package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Collects notification settings and hands them to the strategy chosen for the running Android
 * version. The strategies read these package-private fields directly, so renaming one means
 * updating every strategy.
 */
public final class NotificationBuilder {
	Context context;

	/**
	 * Holds the values set straight on the platform object (time, icon, flags, defaults, ticker,
	 * lights). Fields kept on the builder are copied over only at build time.
	 */
	Notification notification;

	ArrayList<NotificationAction> actions = new ArrayList<NotificationAction>();

	int priority;

	CharSequence contentTitle;

	CharSequence contentText;

	CharSequence contentInfo;

	RemoteViews tickerView;

	int number;

	PendingIntent contentIntent;

	PendingIntent fullScreenIntent;

	Bitmap largeIcon;

	boolean localOnly;

	Style style;

	// Progress
	int progressMax;
	int progress;
	boolean progressIndeterminate;

	CharSequence subText;

	/**
	 * Constructs a new builder stamped with the current time, using the
	 * default audio stream and priority 0.
	 */
	public NotificationBuilder(Context context) {
		this.context = context;

		notification = new Notification();
		notification.when = System.currentTimeMillis();
		notification.audioStreamType = Notification.STREAM_DEFAULT;
		// The legacy strategy adds FLAG_HIGH_PRIORITY only when priority is above 0, so the
		// default of 0 leaves that flag off.
		priority = 0;
	}

	private void setFlag(int mask) {
		notification.flags |= mask;
	}

	/**
	 * Sets white lights blinking on and off every second and turns the
	 * lights flag on.
	 */
	public final NotificationBuilder setDefaultLights() {
		notification.ledARGB = 0xffffffff;
		notification.ledOnMS = 1000;
		notification.ledOffMS = 1000;
		// This is always true here because both durations are 1000. The flag is cleared and then
		// set again from this test, so zero durations would turn lights off.
		boolean lightsOn = (notification.ledOnMS != 0 && notification.ledOffMS != 0);
		notification.flags = (notification.flags & ~Notification.FLAG_SHOW_LIGHTS)
				| (lightsOn ? Notification.FLAG_SHOW_LIGHTS : 0);
		return this;
	}

	/**
	 * Set the small icon to use in the notification layouts.
	 * 
	 * @param icon
	 *            A resource ID in the application's package of the drawable to
	 *            use.
	 * @return The same Builder.
	 */
	public final NotificationBuilder setSmallIcon(int icon) {
		notification.icon = icon;
		return this;
	}

	/**
	 * Supply a {@link PendingIntent} to send when the notification is clicked.
	 * 
	 * @param intent
	 *            The {@link PendingIntent} to send when the notification is
	 *            clicked.
	 * @return The same Builder.
	 */
	public final NotificationBuilder setContentIntent(PendingIntent intent) {
		contentIntent = intent;
		return this;
	}

	/**
	 * Set the large icon shown in the notification.
	 */
	public final NotificationBuilder setLargeIcon(Bitmap icon) {
		largeIcon = icon;
		return this;
	}

	/**
	 * Builds the notification with the strategy chosen for the running
	 * version of Android.
	 * 
	 * @return the {Notification} in its final state
	 */
	public final Notification build() {
		// With the legacy strategy this returns the builder's own Notification. Setters called
		// afterwards therefore change an object already handed out.
		return NotificationSupport.strategy.build(this);
	}

	/**
	 * Add a rich notification style to be applied at build time.
	 * 
	 * @param style
	 *            Object responsible for modifying the notification style.
	 */
	public final NotificationBuilder setStyle(Style style) {
		// Links the style back to this builder. The nested setStyle call returns at once because
		// this.style already equals the style. Passing null leaves the old style's builder field
		// unchanged.
		if (this.style != style) {
			this.style = style;
			if (this.style != null) {
				if (this.style.builder != this) {
					this.style.builder = this;
					if (this.style.builder != null) {
						this.style.builder.setStyle(this.style);
					}
				}
			}
		}
		return this;
	}

	/**
	 * Set the first line of text in the platform notification template.
	 */
	public final NotificationBuilder setContentTitle(CharSequence title) {
		contentTitle = title;
		return this;
	}

	/**
	 * Sets the flag that keeps the notification from alerting the user more
	 * than once.
	 */
	public final NotificationBuilder setOnlyAlertOnce() {
		setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
		return this;
	}

	/**
	 * Set the default notification options that will be used. The value of this
	 * property is a logical OR of the following values:
	 * {@link Notification#DEFAULT_SOUND}, {@link Notification#DEFAULT_VIBRATE},
	 * {@link Notification#DEFAULT_LIGHTS}. For all default values, use
	 * {@link Notification#DEFAULT_ALL}.
	 */
	public final NotificationBuilder setDefaults(int defaults) {
		notification.defaults = defaults;
		// DEFAULT_LIGHTS also turns on FLAG_SHOW_LIGHTS, but other values never clear that flag.
		if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		}
		return this;
	}

	/**
	 * Set the second line of text in the platform notification template.
	 */
	public final NotificationBuilder setContentText(CharSequence text) {
		contentText = text;
		return this;
	}

	/**
	 * Sets the flag that cancels the notification automatically when the user
	 * clicks it in the panel.
	 */
	public final NotificationBuilder setAutoCancel() {
		setFlag(Notification.FLAG_AUTO_CANCEL);
		return this;
	}

	/**
	 * Set the text that is displayed in the status bar when the notification
	 * first arrives.
	 */
	public final NotificationBuilder setTicker(CharSequence tickerText) {
		notification.tickerText = tickerText;
		return this;
	}

	
}
