package mobi.garlavel.gallery.unreadprogress.filter

import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel

/**
 * Filters nothing: every incoming item is kept.
 */
class FakeUnreadContentFilter @Inject constructor() : IUnreadContentFilter {

    override fun filter(incoming: List<GarlaVel>, present: List<GarlaVel>?): List<GarlaVel> = incoming
}
