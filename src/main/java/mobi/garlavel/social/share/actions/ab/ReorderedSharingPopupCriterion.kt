package mobi.garlavel.social.share.actions.ab

import javax.inject.Inject
import mobi.garlavel.analytics.ab.sharingV2.SharingPopupOrderType
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.FragmentScope

/**
 * The reordered (V2) sharing popup: whether it is on and which order it uses. Getters re-read the
 * experiment on every access.
 */
@FragmentScope
class ReorderedSharingPopupCriterion @Inject constructor(
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper) : Criterion {

    val isSharingPopupV2Enabled: Boolean
        get() = appExperimentsHelper.reorderedSharingPopup.isExperimentEnabled()

    val sharingPopupV2Type: SharingPopupOrderType
        get() = appExperimentsHelper.reorderedSharingPopup.getSharingPopupOrderType()
}
