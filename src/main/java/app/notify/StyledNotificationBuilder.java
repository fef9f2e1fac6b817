/*
 * Hands every builder field, including priority, local-only and sub text, to
 * NotificationCompatBuilder. It then adds each stored action in list order and, for three known
 * style kinds, that style's fields before building.
 */
package app.notify;

import android.app.Notification;

final class StyledNotificationBuilder implements NotificationStrategy {
	@Override
	public final Notification build(NotificationBuilder b) {
		NotificationCompatBuilder nb = new NotificationCompatBuilder(
				b.context, b.notification, b.contentTitle, b.contentText,
				b.contentInfo, b.tickerView, b.number, b.contentIntent,
				b.fullScreenIntent, b.largeIcon, b.progressMax, b.progress,
				b.progressIndeterminate, b.localOnly, b.priority, b.subText);
		for (NotificationAction action : b.actions) {
			nb.addAction(action.icon, action.title, action.intent);
		}
		
		// A null style, or one of another subclass, adds no style; each branch passes the shared
		// title and summary fields plus that kind's own content.
		if (b.style!=null){
			if (b.style instanceof BigTextStyle){
				BigTextStyle style=(BigTextStyle)b.style;
				 nb.addStyle(style.bigContentTitle, style.summaryTextSet, style.summaryText, style.bigText);
			}else if (b.style instanceof  BigPictureStyle){
				BigPictureStyle style=(BigPictureStyle) b.style;
				 nb.addStyle(style.bigContentTitle, style.summaryTextSet, style.summaryText, style.bigPicture);
			}else if (b.style instanceof  MediaStyle){
				MediaStyle style=(MediaStyle) b.style;
				 // The media branch also forwards its large icon with the largeIconSet marker.
				 nb.addStyle(style.bigContentTitle, style.summaryTextSet, style.summaryText, style.picture,
						 style.largeIcon, style.largeIconSet);
			}
		}
		
		
		return nb.build();
	}
}
