package mobi.garlavel.profile.settings.privacy.dialog

import mobi.garlavel.R
import mobi.garlavel.fragment.AlertDialogFragment

/**
 * Asks whether the list of viewed posts should be cleared; the listener hears the answer "yes".
 */
class ClearViewsDialogFragment : AlertDialogFragment() {

    /**
     * Told when the user agreed to clear the viewed posts.
     */
    fun interface ClearViewedDialogListener {
        fun onClearViewed()
    }

    private var clearListener: ClearViewedDialogListener? = null

    fun setClearListener(listener: ClearViewedDialogListener?) {
        clearListener = listener
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (arguments == null) {
            setTextsFromResources(
                context,
                R.string.profile_settings_clear_views_dialog_title,
                R.string.profile_settings_clear_views_dialog_description,
                R.string.profile_settings_clear_views_dialog_clear,
                R.string.messenger_confirm_image_cancel_button
            )
        }
    }

    override fun onPositiveClick() {
        clearListener?.onClearViewed()
    }

    override fun onNegativeClick() {
    }

    companion object {
        @JvmStatic
        val TAG: String = "ClearViewsDialogFragment"
    }
}
