/*
 * Reports to analytics when the comments panel becomes expanded, tagging whether a button or a
 * swipe opened it. Callers set one-shot flags before moving the panel and keep currentContent up
 * to date. When there is no current content, expansions are not tracked.
 */
package mobi.garlavel.gallery

import android.view.View
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.rest.content.GarlaVel

class ExtendedSlidingPanelListener @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val overlayController: OverlayController,
    private val galleryTrackingValueProvider: GalleryTrackingValueProvider
) : SlidingUpPanelLayout.SimplePanelSlideListener() {

    private var openedByButton = false
    private var ignoreNextOpen = false
    private var currentContent: GarlaVel? = null

    fun ignoreNextOpenEvent() {
        ignoreNextOpen = true
    }

    fun nextOpenEventProduceByButton() {
        openedByButton = true
    }

    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {
        // The skip flag swallows the next state change of any kind, not only an expansion. It
        // leaves openedByButton untouched.
        if (ignoreNextOpen) {
            ignoreNextOpen = false
            return
        }
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            currentContent?.let {
                val source = if (openedByButton) {
                    "tap"
                } else {
                    "swipe"
                }
                innerEventsTracker.trackUserOpenComments(
                    it,
                    source,
                    overlayController.isContentCanVerticalScroll,
                    galleryTrackingValueProvider.category,
                    galleryTrackingValueProvider.value
                )
            }
            // Reset on every expansion, even untracked ones, so a later swipe is not reported as a
            // tap.
            openedByButton = false
        }
    }

    fun onDestroy() {
        currentContent = null
    }

    fun updateCurrentContent(content: GarlaVel?) {
        currentContent = content
    }
}
