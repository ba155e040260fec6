package mobi.garlavel.gallery.unreadprogress.recommended

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the recommended feed shows an unread counter of its own, kept by the app from the items
 * added to the feed (the fake unreads experiment).
 */
class FakeUnreadCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isFakeUnreadEnabled: Boolean
        get() = appExperimentsHelper.fakeUnreads.isExperimentEnabled()
}
