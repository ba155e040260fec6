/*
 * Contract for per-item gallery tracking. A content list is supplied, items are marked by id as
 * the user interacts with them, and view time is recorded. Tracking can be paused, resumed, reset
 * or cleared.
 */
package app.gallery.tracking

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelList

interface GalleryContentTracker {

    val viewTime: Long

    fun setContentList(garlaVelList: GarlaVelList)

    fun markContentShown(contentId: String)

    fun markContentLiked(contentId: String)

    fun trackViewTime(isViewed: Boolean, contentId: String, viewTime: Long)

    /**
     * Either content may be null. The flag separates forward scrolling from backward scrolling.
     */
    fun onContentChanged(oldContent: GarlaVel?, currentContent: GarlaVel?, isScrollingForward: Boolean)

    fun clearContent()

    fun pauseTracking()

    fun resumeTracking()

    fun markContentHidden(contentId: String)

    fun markContentSaved(contentId: String)

    fun markContentSwiped(contentId: String)

    fun resetTracking()
}
