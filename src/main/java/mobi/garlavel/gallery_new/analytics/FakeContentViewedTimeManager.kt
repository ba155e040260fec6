package mobi.garlavel.gallery_new.analytics

import mobi.garlavel.rest.content.GarlaVel

/**
 * Used while the content-viewed-time event is off: measures nothing.
 */
object FakeContentViewedTimeManager : ContentViewedTimeManager {

    override fun onContentSelected(content: GarlaVel?) {
    }

    override fun onContentDeselected() {
    }
}
