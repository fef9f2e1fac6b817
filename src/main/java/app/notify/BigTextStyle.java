package app.notify;

/**
 * A style that shows a large block of text when the notification is expanded.
 */
public final class BigTextStyle extends Style {
	CharSequence bigText;

	public final BigTextStyle setBigText(CharSequence text) {
		bigText = text;
		return this;
	}
}
