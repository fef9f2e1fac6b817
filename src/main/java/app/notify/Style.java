package app.notify;

/**
 * A rich notification style, handed to {@link NotificationBuilder#setStyle(Style)}.
 */
public abstract class Style {
	NotificationBuilder builder;

	CharSequence bigContentTitle;

	CharSequence summaryText;

	boolean summaryTextSet;

	/**
	 * Set the title shown in place of the content title when the notification is expanded.
	 */
	public final Style setBigContentTitle(CharSequence title) {
		bigContentTitle = title;
		return this;
	}

	/**
	 * Set the line of text shown after the detail section of the expanded notification.
	 */
	public final Style setSummaryText(CharSequence text) {
		summaryText = text;
		summaryTextSet = true;
		return this;
	}
}
