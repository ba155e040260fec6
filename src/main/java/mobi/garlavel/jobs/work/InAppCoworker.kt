/*
 * Settles one in-app purchase with the backend and maps the outcome to Success or Retry. doWork
 * parses the purchase JSON and drops SKUs that InAppUtils rejects. For the content boost SKU it
 * first asks the server whether the content can be boosted. It then posts the purchase while
 * blocking the calling thread, keeps the HTTP status and a local outcome in Ref holders, and runs
 * a fixed chain of status checks that update the repository or prefs.
 */
package mobi.garlavel.jobs.work

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.android.billingclient.api.Purchase
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import mobi.garlavel.inapp.CheckContentInfo
import mobi.garlavel.inapp.InAppNotificationHandler
import mobi.garlavel.inapp.InAppPurchaseRepository
import mobi.garlavel.inapp.InAppServerClient
import mobi.garlavel.inapp.InAppUtils
import mobi.garlavel.inapp.InAppsPrefsCache
import mobi.garlavel.inapp.sku
import mobi.garlavel.jobs.coworkers.CoworkResult
import mobi.garlavel.jobs.coworkers.Coworker
import org.json.JSONException
import retrofit2.HttpException

class InAppCoworker @Inject constructor(
    //region Args
    private val serverClient: InAppServerClient,
    private val inAppRepository: InAppPurchaseRepository,
    private val inAppNotificationHandler: InAppNotificationHandler,
    private val inAppsPrefsCache: InAppsPrefsCache
    //endregion
) : Coworker {

    @SuppressLint("CheckResult")
    @WorkerThread
    @Throws(
        JSONException::class
    )
    fun doWork(purchaseString: String): CoworkResult {
        // The Purchase constructor parses purchaseString as JSON, which is where the declared
        // JSONException comes from.
        val purchase = Purchase(purchaseString, INAPPS_DEFAULT_SIGNATURE)
        if (!InAppUtils.validateSkuPurchaseAvailability(purchase.sku)) {
            return CoworkResult.Success
        }

        val content_boost = "content_boost"
        if (purchase.sku == content_boost) {
            val checkContentInfo = Ref.ObjectRef<CheckContentInfo?>()
            // blockingSubscribe runs the callback on this thread and returns only once the call
            // ends; if nothing is emitted, the holder stays null, both checks below are false, and
            // the purchase is still posted.
            serverClient.performCheckContent(purchase.sku).blockingSubscribe { checkContentInfo.element = it }
            if (checkContentInfo.element?.serverIsDown() == true) {
                return CoworkResult.Retry
            }
            if (checkContentInfo.element?.canNotBeBoosted() == true) {
                // clear the last boosted content id from prefs
                inAppsPrefsCache.clearLastBoostedContentId()
                return CoworkResult.Success
            }
        }

        val serverCallStatus = Ref.IntRef()
        // 1 - validated by the server, 2 - failed
        val coworkResult = Ref.IntRef()
        // serverCallStatus stays 0 on a 201 response, so none of the status checks below match and
        // only coworkResult decides the outcome; any error that is not an HttpException is
        // recorded as 500.
        serverClient.makePurchase(purchase.originalJson, purchase.sku, purchase.orderId).blockingSubscribe({
            val status = it.status
            if (status == 201) {
                inAppRepository.markAsValidated(purchase.orderId)
                coworkResult.element = 1
            } else {
                serverCallStatus.element = status
                coworkResult.element = 2
            }
        }, {
            coworkResult.element = 2
            serverCallStatus.element = if (it is HttpException) it.code() else 500
        }, {})
        // The checks run in this order: 402 deletes the stored purchase, 409 marks it validated,
        // and 422 clears the boosted content id; each one ends the work as Success.
        if (isPaymentRequired(serverCallStatus.element)) {
            inAppRepository.delete(purchase.orderId)
            return CoworkResult.Success
        }

        if (serverCallStatus.element == 409) {
            // mark the purchase as VALIDATED
            inAppRepository.markAsValidated(purchase.orderId)
            return CoworkResult.Success
        }

        if (serverCallStatus.element == 422) {
            // clear the last boosted content id from prefs
            inAppsPrefsCache.clearLastBoostedContentId()
            return CoworkResult.Success
        }

        if (coworkResult.element == 1) {
            inAppNotificationHandler.showSuccessNotification(purchase.sku)
            return CoworkResult.Success
        }
        // Reached on any other server status, on a non-HTTP error recorded as 500, or when the
        // stream finishes without a value and leaves coworkResult at 0.
        return CoworkResult.Retry
    }

    private fun isPaymentRequired(statusCode: Int): Boolean {
        return statusCode == 402
    }

    companion object {
        private const val INAPPS_DEFAULT_SIGNATURE = ""
    }
}
