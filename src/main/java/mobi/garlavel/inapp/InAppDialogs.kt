package mobi.garlavel.inapp

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import mobi.garlavel.R

/**
 * Alerts shared by the purchase screens.
 */
object InAppDialogs {

    /**
     * The backend could not validate a purchase the store accepted. Both OK and cancelling the
     * alert call onDismiss.
     */
    fun showBackendPurchaseError(activity: Activity, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.iap_purchase_validation_error_dialog_title)
            .setMessage(R.string.iap_purchase_validation_error_dialog_text)
            .setOnCancelListener { onDismiss() }
            .setPositiveButton(R.string.general_ok) { dialog, _ ->
                dialog.dismiss()
                onDismiss()
            }
            .show()
    }
}
