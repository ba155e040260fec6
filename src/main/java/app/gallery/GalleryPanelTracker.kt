/*
 * Listens to sliding panel state changes and reports a comments-opened analytics event each time
 * the panel settles expanded over non-null content. Callers store the current content with
 * setContent and call markTapped before a tap-driven expansion. The tap flag then labels the event
 * "tap" rather than "swipe". The event also carries the serialized tags, overlay visibility and
 * the category and value from the tracking provider.
 */
package app.gallery

import android.view.View
import com.google.gson.Gson
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.analytics.AnalyticsEventReporter
import mobi.garlavel.gallery.GalleryTrackingValueProvider
import mobi.garlavel.gallery.OverlayController
import mobi.garlavel.rest.content.GarlaVel

class GalleryPanelTracker(
    private val innerEventsTracker: AnalyticsEventReporter,
    private val overlayController: OverlayController,
    private val galleryTrackingValueProvider: GalleryTrackingValueProvider,
    private val gson: Gson
) : SlidingUpPanelLayout.PanelSlideListener {

    /**
     * The content the next expansion is reported for. While it is null, expansions send no event.
     */
    private var content: GarlaVel? = null
    private var wasTapped = false
    private var skipNextChange = false

    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        // Only the state the panel settles in is tracked.
    }

    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {
        if (skipNextChange) {
            skipNextChange = false
            return
        }
        // A local copy gives a stable value for the null check and the smart cast below.
        val content = content
        if (newState === SlidingUpPanelLayout.PanelState.EXPANDED) {
            if (content != null) {
                val openedBy = if (wasTapped) "tap" else "swipe"
                // Tags that fail to serialize are sent as null instead of aborting the event.
                val tags = runCatching { gson.toJson(content.tags) }.getOrNull()
                innerEventsTracker.trackUserOpenComments(
                    content, tags, openedBy, overlayController.isOverlayVisible, galleryTrackingValueProvider.category, galleryTrackingValueProvider.value
                )
            }
            // Resets on every expansion, even when no content is set, so each tap labels at most
            // one expansion.
            wasTapped = false
        }
    }

    fun markTapped() {
        wasTapped = true
    }

    fun setContent(content: GarlaVel?) {
        this.content = content
    }
}
