/*
 * Checks first that billing is connected and that purchases are allowed; if either fails, only an
 * OK alert is shown. Otherwise it reads the boost price from InAppManager, reports that the popup
 * was viewed and opens the bottom sheet with the content id and the price.
 */
package mobi.garlavel.inapp

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Starts boosting a content: opens the boost dialog with the store price when purchases can be
 * made, and says the boost is not available otherwise.
 */
class BoostController @Inject constructor(
    private val activity: AppCompatActivity,
    private val inAppManager: InAppManager,
    private val innerEventsTracker: InnerEventsTracker
) {

    fun boostMeme(contentId: String) {
        if (!inAppManager.isReady() || !inAppManager.isTransactionsEnabled()) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.iap_purchase_content_boost_not_available)
                .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
                .show()
            // Nothing is tracked when the alert is shown instead of the dialog.
            return
        }
        val priceInfo = inAppManager.getBoostContentPrice()
        innerEventsTracker.trackContentBoostPopupViewed(contentId)
        BoostContentBottomSheetDialog.newInstance(
            contentId,
            priceInfo.price,
            priceInfo.isFree,
            priceInfo.priceAmount,
            priceInfo.currencyCode
        ).show(activity.supportFragmentManager, TAG)
    }

    /**
     * Tag under which the sheet is added to the activity's fragment manager.
     */
    private companion object {
        const val TAG = "BoostContentBottomSheetDialog"
    }
}
