/*
 * Forwards studio screen events to InnerEventsTracker, turning studio content models into the
 * strings the tracker takes. Overloads that take StudioMediaContent or StudioPublishContent derive
 * a type label from the MIME type and a comma-separated list of applied edits or publish
 * enrichments, then pass the content id and source along. The add-meme opening event also carries
 * whether StudioCriterion reports the storage permission as granted. The companion mappers are
 * plain functions shared by these overloads and callable without an instance.
 */
package mobi.garlavel.studio

import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import javax.inject.Inject

class StudioAnalyticsManager @Inject constructor(
    private val tracker: InnerEventsTracker,
    private val criterion: StudioCriterion
) {
    fun trackStudioAddMemeTapped(contentType: String) {
        tracker.trackStudioAddMemeTapped(contentType)
    }

    fun trackStudioBackTapped(screen: String) {
        // Only the screen is known here, so type, editing info, id and source go as null to the
        // same tracker method that the content overloads fill in.
        tracker.trackStudioBackTapped(null, screen, null, null, null)
    }

    fun trackStudioContentChoosed(contentType: String) {
        tracker.trackStudioContentChoosed(contentType)
    }

    fun trackStudioDoneTapped(contentType: String) {
        tracker.trackStudioDoneTapped(contentType)
    }

    fun trackStudioErrorViewed(
            contentType: String?,
            screen: String?,
            errorType: String?,
            text: String,
            code: Int? = null,
            url: String? = null
    ) {
        tracker.trackStudioErrorViewed(contentType, screen, errorType, text, code, url)
    }

    fun trackStudioNextTapped(contentType: String, screen: String) {
        tracker.trackStudioNextTapped(contentType, screen)
    }

    fun trackStudioOpenAddMemeTapped(@InnerEventsParams.AddMemeSource screenName: String) {
        // The library flag is read at call time, so it reflects the permission state at the moment
        // the event fires.
        tracker.trackStudioOpenAddMemeTapped(screenName, criterion.isLibraryEnabled())
    }

    fun trackStudioPopupTapped(
            contentType: String,
            contentSource: String
    ) {
        tracker.trackStudioPopupTapped(contentType, contentSource)
    }

    /**
     * Back from an editing step: the third argument lists the edits applied, so content with crop
     * and mute set sends "crop, mute".
     */
    fun trackStudioBackTapped(content: StudioMediaContent, screen: String) {
        tracker.trackStudioBackTapped(
                mapTypeForAnalytics(content.mimeType),
                screen,
                mapEditingActionsForAnalytics(
                        content.isCropApplied,
                        content.isCaptionApplied,
                        content.isTrimApplied,
                        content.isMuteApplied
                ),
                content.id,
                content.source
        )
    }

    fun trackStudioContentChoosed(
            contentType: String,
            contentId: String,
            contentSource: String
    ) {
        tracker.trackStudioContentChoosed(contentType, contentId, contentSource)
    }

    fun trackStudioDoneTapped(
            contentType: String,
            editing: String,
            contentId: String,
            contentSource: String
    ) {
        tracker.trackStudioDoneTapped(contentType, editing, contentId, contentSource)
    }

    fun trackStudioNextTapped(content: StudioMediaContent, screen: String) {
        tracker.trackStudioNextTapped(
                mapTypeForAnalytics(content.mimeType),
                screen,
                mapEditingActionsForAnalytics(
                        content.isCropApplied,
                        content.isCaptionApplied,
                        content.isTrimApplied,
                        content.isMuteApplied
                ),
                content.id,
                content.source
        )
    }

    /**
     * Back from the publish step: the tracker slot that gets edits in the media overload gets
     * publish enrichments here instead.
     */
    fun trackStudioBackTapped(publishContent: StudioPublishContent, screen: String) {
        val content = publishContent.content
        // A schedule counts only when the time is non-null and not -1, so -1 is treated as no
        // schedule; tags present, no location and a time of 1700 give "tags, scheduled".
        tracker.trackStudioBackTapped(
                mapTypeForAnalytics(content.mimeType),
                screen,
                mapPublishInfoForAnalytics(
                        publishContent.tags.isNotEmpty(), publishContent.location != null,
                        publishContent.isForSubscribersOnly,
                        publishContent.scheduledPostDateTimeSec != null && publishContent.scheduledPostDateTimeSec != -1L),
                content.id,
                content.source
        )
    }

    /**
     * Same derivation as the publish back overload, sent as a next tap.
     */
    fun trackStudioNextTapped(publishContent: StudioPublishContent, screen: String) {
        val content = publishContent.content
        tracker.trackStudioNextTapped(
                mapTypeForAnalytics(content.mimeType),
                screen,
                mapPublishInfoForAnalytics(
                        publishContent.tags.isNotEmpty(), publishContent.location != null,
                        publishContent.isForSubscribersOnly,
                        publishContent.scheduledPostDateTimeSec != null && publishContent.scheduledPostDateTimeSec != -1L),
                content.id,
                content.source
        )
    }

    companion object {
        /**
         * Builds the list in the fixed order caption, crop, trim, mute, whatever the argument
         * order; joinToString separates with ", ", so all four true gives "caption, crop, trim,
         * mute" and none gives an empty string.
         */
        fun mapEditingActionsForAnalytics(
                isCropApplied: Boolean,
                isCaptionApplied: Boolean,
                isTrimApplied: Boolean,
                isMuteApplied: Boolean
        ): String {
            val editingActions = arrayListOf<String>()
            if (isCaptionApplied) {
                editingActions.add("caption")
            }
            if (isCropApplied) {
                editingActions.add("crop")
            }
            if (isTrimApplied) {
                editingActions.add("trim")
            }
            if (isMuteApplied) {
                editingActions.add("mute")
            }
            return editingActions.joinToString()
        }

        /**
         * Same scheme for publish options in the order tags, geo, subscribers only, scheduled;
         * only geo and subscribers-only gives "geo, subscribers only", and none gives an empty
         * string.
         */
        fun mapPublishInfoForAnalytics(
                isTagsAdded: Boolean,
                isGeoAdded: Boolean,
                isForSubscribersOnly: Boolean,
                isScheduledPost: Boolean
        ): String {
            val enrichments = arrayListOf<String>()
            if (isTagsAdded) {
                enrichments.add("tags")
            }
            if (isGeoAdded) {
                enrichments.add("geo")
            }
            if (isForSubscribersOnly) {
                enrichments.add("subscribers only")
            }
            if (isScheduledPost) {
                enrichments.add("scheduled")
            }
            return enrichments.joinToString()
        }

        /**
         * Checks run top to bottom, so a type matched by both isGif and isImage reports "gif"; a
         * type matching none of the three reports "unknown".
         */
        @JvmStatic
        fun mapTypeForAnalytics(mimeType: String): String = when {
            MimeTypeUtils.isGif(mimeType) -> "gif"
            MimeTypeUtils.isImage(mimeType) -> "pic"
            MimeTypeUtils.isVideo(mimeType) -> "video"
            else -> "unknown"
        }
    }
}
