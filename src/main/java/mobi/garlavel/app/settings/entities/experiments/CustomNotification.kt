package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Pushes of the custom types get a custom notification view.
 */
open class CustomNotification : GarlaVelExperiment("2020_custom_notification")
