package mobi.garlavel.social.auth.utils

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import mobi.garlavel.fragment.IndeterminateProgressFragment

/**
 * Shows a progress dialog over the screen while some work runs. With [onCancel] the user may
 * cancel the dialog, and the callback is told; without it the dialog cannot be cancelled.
 */
class CancelableProgressDialogController @JvmOverloads constructor(
    private val fragmentManager: FragmentManager,
    private val onCancel: (() -> Unit)? = null
) {

    private var progressFragment: CancelableProgressFragment? = null

    /**
     * A second call while the dialog shows does nothing.
     */
    fun showProgress() {
        if (progressFragment != null || fragmentManager.isStateSaved) {
            return
        }
        val fragment = CancelableProgressFragment.create(onCancel != null)
        fragment.onCancelListener = { onDialogCancelled() }
        fragment.show(fragmentManager, TAG)
        progressFragment = fragment
    }

    fun hideProgress() {
        progressFragment?.dismissAllowingStateLoss()
        progressFragment = null
    }

    private fun onDialogCancelled() {
        progressFragment = null
        onCancel?.invoke()
    }

    /**
     * The progress dialog that tells when the user cancels it.
     */
    class CancelableProgressFragment : IndeterminateProgressFragment() {

        var onCancelListener: (() -> Unit)? = null

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            onCancelListener?.invoke()
        }

        companion object {
            fun create(canCancel: Boolean): CancelableProgressFragment =
                CancelableProgressFragment().apply { init(null, canCancel, false) }
        }
    }

    private companion object {
        const val TAG = "mobi.garlavel.social.auth.utils.CancelableProgressDialogController.TAG"
    }
}
