/*
 * Shows an app dialog on attach: its add button places the icon, while its decline button or
 * cancelling closes the onboarding. Detach dismisses the dialog.
 */
package mobi.garlavel.app.icon.view.controllers

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder
import mobi.garlavel.arch.commons.Controller

/**
 * Where the system shows nothing of its own, the app asks first whether to add the icon.
 */
class OldAppIconOnBoardingViewController @Inject constructor(
    private val activity: AppCompatActivity,
    private val actionsHolder: AppIconOnBoardingActionsHolder
) : Controller {

    private var dialog: AlertDialog? = null

    override fun attach() {
        // The shown dialog is kept so detach can dismiss it and it doesn't outlive the activity's
        // view.
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.app_icon_onboarding_title)
            .setMessage(R.string.app_icon_onboarding_text)
            .setPositiveButton(R.string.app_icon_onboarding_add) { _, _ -> actionsHolder.placeIcon() }
            .setNegativeButton(R.string.app_icon_onboarding_not_now) { _, _ -> actionsHolder.close() }
            .setOnCancelListener { actionsHolder.close() }
            .show()
    }

    override fun detach() {
        dialog?.dismiss()
        // Cleared so the activity isn't held and a second detach does nothing.
        dialog = null
    }
}
