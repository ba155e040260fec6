package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Comments load pages with the paging library 3.
 */
open class PagingLibrary3InComments : GarlaVelExperiment("2021_paging_library_3_in_comments")
