/*
 * Shows a two-button alert: the positive button opens the platform's per-app notification settings
 * for this package, and the negative one only closes. The settings screen is launched directly,
 * and a device with no activity for that action leaves the tap without effect.
 */
package co.telralio.pushreminder.impl.ui.platform

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R
import mobi.garlavel.dialog.AlertBuilder

/**
 * Reminds the user that push notifications are off and offers the system's notification settings
 * of the app.
 */
class PushReminderPopupFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertBuilder(requireActivity())
            .setTitle(R.string.push_reminder_popup_title)
            .setMessage(R.string.push_reminder_popup_message)
            .setPositiveButton(R.string.push_reminder_popup_turn_on) { _, _ -> openNotificationSettings() }
            .setNegativeButton(R.string.general_not_now) { _, _ -> }
            .create()
    }

    private fun openNotificationSettings() {
        val context = requireContext()
        // EXTRA_APP_PACKAGE selects whose notification settings open, here this app's own package
        // name.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        try {
            // Launched through the fragment; when no activity handles the action,
            // ActivityNotFoundException is thrown and swallowed below.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings screen to open.
        }
    }
}
