/*
 * Declares the fixed string identifiers for the app's notification channels and binds them to an
 * annotation that static analysis can check at call sites.
 */
package mobi.garlavel.notifications.channels;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retention is SOURCE, so the annotation is discarded after compilation and only limits which
 * constants lint accepts. The list has twelve entries matching the twelve fields below, so a new
 * id must be added both as a field and here.
 */
@StringDef({ NotificationChannelsId.CHANNEL_ACTIVITY_ID, NotificationChannelsId.CHANNEL_CHAT_ID, NotificationChannelsId.CHANNEL_FEATURED_ID, NotificationChannelsId.CHANNEL_STUDIO_ID, NotificationChannelsId.CHANNEL_UNREADS_ID, NotificationChannelsId.CHANNEL_ACHIEVEMENTS_ID, NotificationChannelsId.CHANNEL_SAVE_CONTENT_ID, NotificationChannelsId.CHANNEL_LOADING_NOTIFICATION, NotificationChannelsId.CHANNEL_DEBUG_PANEL_ID, NotificationChannelsId.CHANNEL_DEBUG_PANEL_LOGS_ID, NotificationChannelsId.CHANNEL_ADS_DEBUG_PANEL_ID, NotificationChannelsId.CHANNEL_OTHER_ID })
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationChannelsId {

    // Interface fields are implicitly public static final compile-time constants, so their string
    // values are inlined into calling code and a changed value takes effect only after callers
    // recompile. Callers receive the value, not the field name, and the values use mixed styles:
    // some end in a plain word such as CHAT, others repeat a CHANNEL_..._ID form.
    String CHANNEL_ACTIVITY_ID = "mobi.garlavel.ACTIVITY";
    String CHANNEL_CHAT_ID = "mobi.garlavel.CHAT";
    String CHANNEL_FEATURED_ID = "mobi.garlavel.FEATURED";
    String CHANNEL_STUDIO_ID = "mobi.garlavel.STUDIO";
    String CHANNEL_UNREADS_ID = "mobi.garlavel.CHANNEL_UNREADS_ID";
    String CHANNEL_ACHIEVEMENTS_ID = "mobi.garlavel.CHANNEL_ACHIEVEMENTS_ID";
    String CHANNEL_SAVE_CONTENT_ID = "mobi.garlavel.CHANNEL_SAVE_CONTENT_ID";
    String CHANNEL_LOADING_NOTIFICATION = "mobi.garlavel.LOADING_NOTIFICATION";
    String CHANNEL_DEBUG_PANEL_ID = "mobi.garlavel.DEBUG_PANEL";
    String CHANNEL_DEBUG_PANEL_LOGS_ID = "mobi.garlavel.DEBUG_PANEL_LOGS";
    String CHANNEL_ADS_DEBUG_PANEL_ID = "mobi.garlavel.ADS_DEBUG_PANEL";
    String CHANNEL_OTHER_ID = "mobi.garlavel.OTHER";
}
