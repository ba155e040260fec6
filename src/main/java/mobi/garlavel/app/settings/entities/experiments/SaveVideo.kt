package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Videos can be saved to the device.
 */
open class SaveVideo : GarlaVelExperiment("2019_save_video")
