package mobi.garlavel.analytics.inner.json;

/**
 * The dismiss button of a full-screen push was tapped. It carries the push payload of PushReceivedEvent; the
 * channel fields are not known here and stay null.
 */
public class PushFullscreenDismissTapped extends PushReceivedEvent {

    public static PushFullscreenDismissTapped create(String pushToken, String pushType, String pushId, String message,
            String contentId, String cause, Integer badgeCounter, boolean haveMedia, String mediaUrl,
            Long revealTime, String issueId, String issueType, String multiBranchTitle, String ringerMode,
            Boolean isFullscreen) {
        PushFullscreenDismissTapped event = new PushFullscreenDismissTapped();
        event.setProperties(pushToken, pushType, pushId, message, contentId, cause, badgeCounter, haveMedia, mediaUrl,
                revealTime, issueId, issueType, multiBranchTitle, ringerMode, isFullscreen, null, null, null, null);
        return event;
    }
}
