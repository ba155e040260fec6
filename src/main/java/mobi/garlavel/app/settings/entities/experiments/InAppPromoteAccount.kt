package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The in-app purchase that promotes an account.
 */
open class InAppPromoteAccount : GarlaVelExperiment("2019_in_app_promote_account")
