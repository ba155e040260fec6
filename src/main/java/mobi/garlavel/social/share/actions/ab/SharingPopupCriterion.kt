/*
 * Turns the sharing-popup experiment and the current config into yes-or-no checks. Each property
 * reads the experiment type again on every access, so callers always see the current assignment.
 */
package mobi.garlavel.social.share.actions.ab

import javax.inject.Inject
import mobi.garlavel.analytics.ab.sharing.SharingPopupType
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class SharingPopupCriterion @Inject constructor(
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper) : Criterion {

    /**
     * Facebook and Twitter are hidden only for the WITHOUT_FB_TW_LINKEDIN type, and shown for
     * every other type.
     */
    val isFacebookVisible: Boolean
        get() = appExperimentsHelper.sharingPopup.getSharingPopupType() !== SharingPopupType.WITHOUT_FB_TW_LINKEDIN

    val isTwitterVisible: Boolean
        get() = appExperimentsHelper.sharingPopup.getSharingPopupType() !== SharingPopupType.WITHOUT_FB_TW_LINKEDIN

    /**
     * LinkedIn is stricter, needing the config flag together with exactly WITH_FB_TW_LINKEDIN.
     */
    val isLinkedInVisible: Boolean
        get() = ConfigProvider.currentConfig.isLinkedInSharingEnabled && appExperimentsHelper.sharingPopup.getSharingPopupType() === SharingPopupType.WITH_FB_TW_LINKEDIN

    /**
     * Any type other than DEFAULT counts as a popup with buttons.
     */
    val isSharingPopupWithButtons: Boolean
        get() = appExperimentsHelper.sharingPopup.getSharingPopupType() !== SharingPopupType.DEFAULT

    fun shouldShowInstagram(): Boolean = appExperimentsHelper.sharingNoInstagram.shouldShowInstagram

}
