package mobi.garlavel.gallery_new.analytics

import android.os.SystemClock

import javax.inject.Inject

import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.rest.content.GarlaVel

/**
 * Starts the clock when a content item is selected and, when it is deselected, reports the time
 * it was viewed.
 */
class RealContentViewedTimeManager @Inject constructor(
    private val galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager
) : ContentViewedTimeManager {

    private var selectedContent: GarlaVel? = null
    private var selectedAt = 0L

    override fun onContentSelected(content: GarlaVel?) {
        selectedContent = content
        selectedAt = SystemClock.elapsedRealtime()
    }

    override fun onContentDeselected() {
        val content = selectedContent ?: return
        selectedContent = null
        val contentId = content.id ?: return
        val timeSpent = SystemClock.elapsedRealtime() - selectedAt
        galleryAnalyticsEventsManager.trackContentViewedTime(contentId, content.feedSource, timeSpent)
    }
}
