/*
 * Decides whether ads may appear in comments. The experiment counts as on when either the
 * native-ads flag or the VAST-ads flag from the app experiments helper is set, so one flag is
 * enough.
 */
package mobi.garlavel.comments.nativeads.experiment

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class NativeAdsInCommentsExperimentCriterion @Inject constructor(
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun isNativeAdsInCommentsEnabled(): Boolean {
        return appExperimentsHelper.nativeAdsInCommentsParams.isNativeAdsInCommentsEnabled ||
                appExperimentsHelper.nativeVastAdsInCommentsParams.isVastAdsInCommentsEnabled
    }
}
