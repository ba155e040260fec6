/*
 * Builds a shown-notification event on top of the inherited push payload: of fills everything
 * except expanded through setProperties, inherited from PushReceivedEvent, then sets expanded on
 * this class's own field.
 */
package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

/**
 * A notification that was shown. It carries the same push payload as PushReceivedEvent, plus
 * whether the notification was shown expanded.
 */
public class NotificationShownEvent extends PushReceivedEvent {

    @SerializedName("expanded")
    public Boolean expanded;

    public static NotificationShownEvent of(String pushToken, String pushType, String pushId, String message,
                                            String contentId, String cause, Integer badgeCounter, boolean haveMedia,
                                            String mediaUrl, Long revealTime, String issueId, String issueType,
                                            String multiBranchTitle, String ringerMode, Boolean isFullscreen,
                                            Boolean expanded, Integer channelImportance, String channelName,
                                            String channelCode, String visualType) {
        NotificationShownEvent event = new NotificationShownEvent();
        // Every argument except expanded goes to setProperties in declared order; unlike the
        // full-screen tap events, the last four carry real channel values (importance, name, code,
        // visual type) instead of null.
        event.setProperties(pushToken, pushType, pushId, message, contentId, cause, badgeCounter, haveMedia, mediaUrl,
                revealTime, issueId, issueType, multiBranchTitle, ringerMode, isFullscreen, channelImportance,
                channelName, channelCode, visualType);
        // expanded is a boxed Boolean, so null is stored as given.
        event.expanded = expanded;
        return event;
    }
}
