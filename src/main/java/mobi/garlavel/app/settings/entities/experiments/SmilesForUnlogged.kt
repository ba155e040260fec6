package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Users who are not logged in can smile.
 */
open class SmilesForUnlogged : GarlaVelExperiment("2020_smiles_for_unlogged")
