/*
 * Shows a plain AlertDialog with a title, a message and one button. show avoids stacking copies by
 * looking up the tag in the given FragmentManager.
 */
package mobi.garlavel.onboarding.menu

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mobi.garlavel.R

/**
 * Shows the user where the menu is, once, over the gallery.
 */
class MenuOnboardingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.menu_onboarding_title)
            .setMessage(R.string.menu_onboarding_message)
            .setPositiveButton(R.string.intro_got_it, null)
            .create()

    companion object {
        private const val TAG = "MenuOnboardingDialogFragment"

        /**
         * Shows the dialog unless it is already shown.
         */
        fun show(fragmentManager: FragmentManager) {
            // This also finds a copy restored after a configuration change, because the restored
            // fragment keeps its tag.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                MenuOnboardingDialogFragment().show(fragmentManager, TAG)
            }
        }
    }
}
