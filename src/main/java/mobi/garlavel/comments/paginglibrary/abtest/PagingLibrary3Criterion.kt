package mobi.garlavel.comments.paginglibrary.abtest

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

/**
 * Whether the comments screen is the paging-library one (the paging library 3 in comments
 * experiment); read anew on every call.
 */
@Singleton
class PagingLibrary3Criterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {
    fun isPagingLibraryInCommentsEnabled(): Boolean = appExperimentsHelper.pagingLibrary3InComments.isExperimentEnabled()
}
