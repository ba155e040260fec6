/*
 * Names the string keys for notification payload fields. SOURCE retention keeps the annotation out
 * of compiled classes, while its constant strings can still be used anywhere.
 */
package mobi.garlavel.notifications;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationKeys {
    String ISSUE_ID = "issue_id";
    String ISSUE_TYPE = "issue_type";
    String PUSH_CAUSE = "cause";
    String TYPE = "t";
    String CAMP_ID = "camp-id";
    String CONTENT_ID = "contentId";
    String TITLE = "title";
    String TEXT = "text";
    String TICKER = "ticker";
    String NUM = "num";
    String BACKGROUND_COLOR = "background";
    String TEXT_COLOR = "text";
    String THUMB_URL = "thumbUrl";
    String SOUND = "sound";
    String PUSH_COLOR = "color";
    String LOCATION = "location";
    String CONTEXT = "context";
}
