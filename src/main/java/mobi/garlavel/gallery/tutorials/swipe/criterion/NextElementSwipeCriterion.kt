package mobi.garlavel.gallery.tutorials.swipe.criterion

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the gallery shows the swipe to the next element (the "2020_next_element_swipe"
 * experiment).
 */
class NextElementSwipeCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isNextElementSwipeEnabled: Boolean
        get() = appExperimentsHelper.nextElementSwipe.isEnabled
}
