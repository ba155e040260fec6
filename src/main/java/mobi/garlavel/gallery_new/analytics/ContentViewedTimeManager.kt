package mobi.garlavel.gallery_new.analytics

import mobi.garlavel.rest.content.GarlaVel

/**
 * Measures how long each content item of the gallery stays selected.
 */
interface ContentViewedTimeManager {

    fun onContentSelected(content: GarlaVel?)

    fun onContentDeselected()
}
