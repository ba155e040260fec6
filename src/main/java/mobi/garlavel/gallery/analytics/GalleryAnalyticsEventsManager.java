/*
 * Reports gallery content events to InnerAnalytic's inner events: views, view-completion times,
 * scrolls, zooms, errors and progress-bar displays. Each report combines the item's id and feed
 * source with context read at call time: category and value from TrackingValueProvider, sound
 * state from SoundController and the stored viewed position from ContentViewedPositionController.
 * The overload of trackInnerStatContentEvent that takes a position first stores it on the position
 * controller. It then delegates to the single-argument overload, which reads the position back, so
 * the stored position is the one sent. For view events, getSubtitleState derives the subtitle
 * value.
 */
package mobi.garlavel.gallery.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.json.properties.ErrorProperty;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.app.controllers.SubtitlesController;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;

/**
 * Sends gallery analytics events through InnerAnalytic, with one instance per GalleryScope. Every
 * GarlaVel-based method skips the event and returns false (or nothing) when the item or its id is
 * null or empty.
 */
@GalleryScope
public class GalleryAnalyticsEventsManager {

    /**
     * These collaborators are queried on each tracking call rather than cached, so events carry
     * the current sound, subtitle and position state.
     */
    private final InnerAnalytic innerAnalytic;
    private final SoundController soundController;
    private final ContentViewedPositionController contentViewedPositionController;
    private final TrackingValueProvider trackingValueProvider;
    private final SubtitlesController subtitlesController;

    @Inject
    public GalleryAnalyticsEventsManager(InnerAnalytic innerAnalytic,
                                         SoundController soundController,
                                         ContentViewedPositionController contentViewedPositionController,
                                         TrackingValueProvider trackingValueProvider,
                                         SubtitlesController subtitlesController) {

        this.innerAnalytic = innerAnalytic;
        this.soundController = soundController;
        this.contentViewedPositionController = contentViewedPositionController;
        this.trackingValueProvider = trackingValueProvider;
        this.subtitlesController = subtitlesController;
    }

    /**
     * Returns null when the experiment is off or the item is not a video. It returns "none" when
     * the check applies but the item has no subtitles, and otherwise "true" or "false" from the
     * user's subtitle setting. For example, with the experiment on, a video with subtitles and
     * subtitles switched off, the result is "false".
     */
    @Nullable
    private String getSubtitleState(@NonNull GarlaVel garlaVel) {
        // Both conditions must hold for any subtitle value to be reported; the experiment check
        // runs first and short-circuits the video check.
        boolean subtitleEnabled = subtitlesController.isSubtitleEnabledByExperiment() && ContentUtils.isVideo(garlaVel);

        String isSubtitle = null;

        if (subtitleEnabled) {
            // An item without available subtitles is reported as "none" whatever the user's
            // subtitle setting is.
            if (!ContentUtils.isSubtitlesAvailable(garlaVel)) {
                return "none";
            }

            isSubtitle = subtitlesController.isSubtitlesEnabled() ? "true" : "false";
        }

        return isSubtitle;
    }

    /**
     * Unlike the GarlaVel-based methods, contentId is not checked for emptiness here. timeSpend is
     * passed through unchanged.
     */
    public void trackContentViewedTime(@NonNull String contentId, @Nullable String feedSource, long timeSpend) {
        // Sends the completion event with the viewed position and sound state as they are at this
        // moment, not as they were when viewing began.
        innerAnalytic.innerEvents().trackContentViewCompleted(
                trackingValueProvider.getCategory(),
                contentId,
                trackingValueProvider.getValue(),
                timeSpend,
                soundController.isSoundEnabled(),
                contentViewedPositionController.getContentViewedPosition(),
                feedSource
        );
    }

    public boolean trackInnerStatContentEvent(@Nullable GarlaVel garlaVel, int contentPosition) {
        if (garlaVel == null || TextUtils.isEmpty(garlaVel.id)) {
            return false;
        }

        // The position is stored before delegating so the overload below reads this value; it is
        // stored only when the item passes the id check above.
        contentViewedPositionController.handleContentViewed(contentPosition);

        return trackInnerStatContentEvent(garlaVel);
    }

    public boolean trackInnerStatErrorEvent(@Nullable GarlaVel garlaVel, @NonNull String errorType, @Nullable String errorMessage, @Nullable String errorCode) {
        if (garlaVel == null || TextUtils.isEmpty(garlaVel.id)) {
            return false;
        }
        // The "retry" label and the three error details are wrapped into one property, which is
        // sent with the item's id and feed source.
        ErrorProperty errorProperty = new ErrorProperty("retry", errorType, errorMessage, errorCode);
        innerAnalytic.innerEvents().trackErrorViewed(
                errorProperty,
                trackingValueProvider.getCategory(),
                garlaVel.id,
                trackingValueProvider.getValue(),
                garlaVel.getFeedSource(trackingValueProvider.getCategory())
        );
        return true;
    }

    public boolean trackInnerStatProgressEvent(@Nullable GarlaVel garlaVel) {
        if (garlaVel == null || TextUtils.isEmpty(garlaVel.id)) {
            return false;
        }
        // Progress-bar displays go through the same error-viewed event as errors and are told
        // apart only by this property.
        ErrorProperty errorProperty = new ErrorProperty("progress_bar", null);
        innerAnalytic.innerEvents().trackErrorViewed(
                errorProperty,
                trackingValueProvider.getCategory(),
                garlaVel.id,
                trackingValueProvider.getValue(),
                garlaVel.getFeedSource(trackingValueProvider.getCategory())
        );
        return true;
    }

    public boolean trackScrolledContentEvent(@Nullable GarlaVel garlaVel) {
        if (garlaVel == null || TextUtils.isEmpty(garlaVel.id)) {
            return false;
        }
        // The category is read once here and reused for the feed source, whereas the other methods
        // query the provider separately for each use.
        Integer contentViewedPosition = contentViewedPositionController.getContentViewedPosition();
        String category = trackingValueProvider.getCategory();
        innerAnalytic.innerEvents().trackContentScrolled(
                category,
                garlaVel.id,
                trackingValueProvider.getValue(),
                contentViewedPosition,
                garlaVel.getFeedSource(category));
        return true;
    }

    public void trackZoomInContentEvent(@Nullable GarlaVel garlaVel) {
        // Only null is checked here; the string overload rejects an empty id.
        if(garlaVel != null) {
            trackZoomInContentEvent(garlaVel.id, garlaVel.getFeedSource(trackingValueProvider.getCategory()));
        }
    }

    public void trackZoomInContentEvent(@Nullable String contentId, @Nullable String feedSource) {
        // TextUtils.isEmpty treats null and "" alike, so either one skips the event silently with
        // nothing returned.
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        innerAnalytic.innerEvents().trackContentZoomed(
                trackingValueProvider.getCategory(),
                contentId,
                trackingValueProvider.getValue(),
                soundController.isSoundEnabled(),
                feedSource
        );
    }

    public boolean trackInnerStatContentEvent(@Nullable GarlaVel garlaVel) {
        if (garlaVel == null || TextUtils.isEmpty(garlaVel.id)) {
            return false;
        }

        // When reached through the position overload, this reads the position just stored; a
        // direct call sends whatever value the controller currently holds.
        Integer contentViewedPosition = contentViewedPositionController.getContentViewedPosition();

        // Unlike the completion and zoom events, the view event also carries whether the item is
        // long and its subtitle state.
        innerAnalytic.innerEvents().trackContentViewed(
                trackingValueProvider.getCategory(),
                garlaVel.id,
                trackingValueProvider.getValue(),
                soundController.isSoundEnabled(),
                garlaVel.isLong,
                getSubtitleState(garlaVel),
                contentViewedPosition,
                garlaVel.getFeedSource(trackingValueProvider.getCategory())
        );
        return true;
    }
}
