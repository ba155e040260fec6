package mobi.garlavel.profile.settings.privacy.dialog

import android.content.Context
import androidx.annotation.StringRes
import mobi.garlavel.fragment.AlertDialogFragment

/**
 * Explains what a private account is before the user makes theirs private. The texts come from
 * [setInstanceParams]; both buttons only close the dialog.
 */
class PrivateAccountDialogFragment : AlertDialogFragment() {

    fun setInstanceParams(
        context: Context,
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes positiveText: Int,
        @StringRes negativeText: Int
    ) {
        setTextsFromResources(context, title, description, positiveText, negativeText)
    }

    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }
}
