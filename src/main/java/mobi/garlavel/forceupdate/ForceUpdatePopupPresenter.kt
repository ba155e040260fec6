package mobi.garlavel.forceupdate

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.PopupPresenter
import mobi.garlavel.dialog.AlertBuilder
import mobi.garlavel.terms.model.UserUISessionDataManager

/**
 * Asks the user to update the app, on the screens of the old gallery. "Update" opens the update
 * page; either answer keeps the popup away for the session, and "Update" until the next update.
 */
open class ForceUpdatePopupPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val navigator: ForceUpdateNavigator,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val userUISessionDataManager: UserUISessionDataManager,
    private val prefsRepository: ForceUpdatePopupPrefsRepository
) : PopupPresenter {

    private var dialog: AlertDialog? = null

    override fun attach(view: View, args: Bundle) {
        if (dialog != null) {
            return
        }
        userUISessionDataManager.isForceUpdatePopupShown = true
        dialog = AlertBuilder(activity)
            .setTitle(R.string.force_update_popup_title)
            .setMessage(R.string.force_update_popup_message)
            .setPositiveButton(R.string.force_update_popup_update) { _, _ -> onUpdateClicked() }
            .setNegativeButton(R.string.general_not_now) { _, _ -> }
            .create()
            .also { it.show() }
    }

    override fun detach() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * The popup is shown as a dialog, which needs no padding below the toolbar.
     */
    override fun updateNotificationPadding(popupTopPadding: Float) {}

    private fun onUpdateClicked() {
        prefsRepository.isShouldShowPopup = false
        navigator.navigateTo(appFeaturesHelper.forceUpdateParams.url)
    }
}
