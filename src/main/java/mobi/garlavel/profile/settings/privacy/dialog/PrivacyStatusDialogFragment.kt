package mobi.garlavel.profile.settings.privacy.dialog

import mobi.garlavel.R
import mobi.garlavel.fragment.AlertDialogFragment

/**
 * Tells what the privacy status of the account means; it has only an "OK" button.
 */
class PrivacyStatusDialogFragment : AlertDialogFragment() {

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (arguments == null) {
            setTextsFromResources(
                context,
                R.string.profile_settings_privacy_status_dialog_title,
                R.string.profile_settings_privacy_status_dialog_description,
                R.string.general_ok,
                0
            )
        }
    }

    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }
}
