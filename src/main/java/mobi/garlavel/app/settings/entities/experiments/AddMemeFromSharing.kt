package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Adding a meme to the app from the system share sheet.
 */
open class AddMemeFromSharing : GarlaVelExperiment("2021_03_01_add_meme_from_sharing")
