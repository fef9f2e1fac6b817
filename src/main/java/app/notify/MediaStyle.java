package app.notify;

import android.graphics.Bitmap;

/**
 * A style that shows a picture, and optionally its own large icon, when the notification is
 * expanded.
 */
public final class MediaStyle extends Style {
	Bitmap picture;

	Bitmap largeIcon;

	boolean largeIconSet;

	public final MediaStyle setPicture(Bitmap picture) {
		this.picture = picture;
		return this;
	}

	/**
	 * Set the large icon shown in place of the builder's one when the notification is expanded.
	 */
	public final MediaStyle setLargeIcon(Bitmap icon) {
		largeIcon = icon;
		largeIconSet = true;
		return this;
	}
}
