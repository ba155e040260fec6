package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Large content bitmaps are decoded in tiles.
 */
open class ContentBitmapsTiling : GarlaVelExperiment("2021_content_bitmaps_tiling")
