package mobi.garlavel.gallery.items.controllers.poster.tiling

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether large content pictures are decoded in tiles (the content bitmaps tiling experiment).
 */
class TilingManager @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {
    val isEnabled: Boolean
        get() = experimentsHelper.contentBitmapsTiling.isExperimentEnabled()
}
