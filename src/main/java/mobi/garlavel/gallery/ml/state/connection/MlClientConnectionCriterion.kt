package mobi.garlavel.gallery.ml.state.connection

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the connection type goes into the client state (the feed connection type experiment).
 */
class MlClientConnectionCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {
    val isMlClientConnectionEnabled: Boolean
        get() = appExperimentsHelper.feedConnectionType.isExperimentEnabled()
}
