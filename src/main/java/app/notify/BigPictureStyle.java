package app.notify;

import android.graphics.Bitmap;

/**
 * A style that shows a large picture when the notification is expanded.
 */
public final class BigPictureStyle extends Style {
	Bitmap bigPicture;

	public final BigPictureStyle setBigPicture(Bitmap picture) {
		bigPicture = picture;
		return this;
	}
}
