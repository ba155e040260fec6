/*
 * Wraps a Google Play BillingClient so the app can connect to the store, load product details, run
 * purchases and hand each purchase to the backend before consuming it. startDataSourceConnections
 * creates or reuses the client and calls startConnection. BillingStateListener then loads SKU
 * details through SkuDetailsListener and restores owned purchases. New purchases arrive in
 * PurchasesUpdatedListener2 and go through processPurchases, which saves them, sends them to
 * serverClient and then consumes them or hands them to handlePurchaseError. connectionStatus and
 * purchaseFlowStatus are the shared state, exposed as LiveData, and purchaseFlowStatus moves
 * between numbered values through compareAndSetStatus.
 */
package mobi.garlavel.inapp

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.rest.retrofit.RestResponse
import retrofit2.HttpException

/**
 * responsible for google play billing client
 */
@Singleton
class GarlaVelBillingClient @Inject constructor(
    private val application: Application,
    private val inAppRepository: InAppPurchaseRepository,
    private val serverClient: InAppServerClient,
    private val jobRunnerProxy: JobRunnerProxy,
    private val notificationHandler: InAppNotificationHandler,
    private val jobRunner: JobRunnerProxy,
    internal val inAppAnalyticsManager: InAppAnalyticsManager,
    private val billingClientFactory: BillingClientFactory
) {

    companion object {
        const val TAG = "IFunnyBillingClient2"
    }

    private lateinit var playStoreBillingClient: BillingClient

    /**
     * Only SkuDetailsListener assigns this, and it stays null until the first details response
     * arrives; buySku and the analytics lookups read it.
     */
    var skuDetailsList: List<SkuDetails>? = null
        private set
    /**
     * Holds the running restore coroutine so restoreOwnedPurchases can cancel the previous one
     * before starting another.
     */
    private var reconnectJob: Job? = null

    private val connectionStatus = MutableLiveData<Int>()
    private val purchaseFlowStatus = MutableLiveData<PurshaseFlowStatus>()

    private val retryHelper = RetryHelper()
    private val purchasesUpdatedListener = PurchasesUpdatedListener2()
    private val billingStateListener = BillingStateListener()
    private val skuDetailsListener = SkuDetailsListener()
    /**
     * Has its own Job and runs on Dispatchers.IO, so restore work runs off the main thread and
     * does not depend on any UI lifecycle.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    val connectionStatusLiveData: LiveData<Int>
        get() = connectionStatus

    val purchaseFlowStatusLiveData: LiveData<PurshaseFlowStatus>
        get() = purchaseFlowStatus
    /**
     * All three must hold: the client exists, the SKU details response has set AVAILABLE, and that
     * response held at least one SKU.
     */
    val isAvailableForPurchases: Boolean
        get() = isInitialized && connectionStatus.value == BillingConstants.BillingConnectionStatus.AVAILABLE && (skuDetailsList?.isNotEmpty() == true)

    /**
     * When the client is not initialized, or is initialized and ready, the factory builds a new
     * client. startConnection then connects it unless a connection attempt is already in progress.
     */
    fun startDataSourceConnections() {
        // an existing client that is not ready only needs to reconnect
        if (isInitialized && !playStoreBillingClient.isReady) {
            startConnection()
            return
        }
        val applicationContext: Context = application.applicationContext
        playStoreBillingClient =
            billingClientFactory.createBillingClient(applicationContext, purchasesUpdatedListener)
        startConnection()
    }

    // BILLING IMPLEMENTATION
    private fun querySkuDetails(type: String, skus: List<String>) {
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(skus).setType(type)
        }.build()
        playStoreBillingClient.querySkuDetailsAsync(params, skuDetailsListener)
    }

    /**
     * retryHelper decides the delay. Its counter is reset only after a successful setup in
     * onBillingSetupFinished.
     */
    private fun scheduleReconnect() {
        retryHelper.retryOnMainThread { startConnection() }
    }

    /**
     * The repository write goes to a worker thread, so callers on the main thread or the IO
     * coroutine are not blocked.
     */
    private fun persistPurchases(purchases: List<Purchase>) {
        ThreadsUtils.runOnWorkerThread({ savePurchases(purchases) })
    }

    private fun savePurchases(purchases: List<Purchase>) {
        inAppRepository.saveList(purchases)
    }

    private fun trackBackendFailure(purchase: Purchase, responseCode: Int) {
        // Analytics are sent only when the purchase matches an entry in the cached SKU list;
        // otherwise nothing is tracked.
        val skuDetails = InAppUtils.getSkuDetails(purchase, skuDetailsList)
        if (skuDetails != null) {
            inAppAnalyticsManager.trackTransactionFailedOnBackend(skuDetails, responseCode, purchase.orderId)
        }
    }

    fun buySku(activity: Activity, sku: String, forFree: Boolean = false) {
        // Returns silently when the SKU list has not loaded or does not contain this SKU, so no
        // flow or status change happens.
        val skuDetails = skuDetailsList?.find { it.sku == sku } ?: return
        if (forFree) {
            grantFreeSku(sku)
        } else {
            launchBillingFlow(activity, skuDetails)
        }
    }

    private fun grantFreeSku(sku: String) {
        // The repository lookup runs on a worker thread, and the result is observed on the main
        // thread so onPurchaseFound can set LiveData directly.
        ThreadsUtils.awaitForResultOnWorkerThread({ findPurchaseBySku(sku) }).observeOn(AndroidSchedulers.mainThread()).subscribe { onPurchaseFound(it) }
    }

    private fun findPurchaseBySku(sku: String) =
        inAppRepository.getBySku(sku)

    private fun onPurchaseFound(purchase: Purchase?) {
        purchaseFlowStatus.value = PurshaseFlowStatus(5)
        // A free grant reuses the stored purchase and skips store-acceptance analytics by passing
        // true.
        processPurchases(mutableListOf(purchase!!), true)
    }

    private fun startConnection() {

        if (!needsReconnect()) {
            return
        }

        connectionStatus.value = BillingConstants.BillingConnectionStatus.CONNECTING
        playStoreBillingClient.startConnection(billingStateListener)
    }

    internal fun consumeAllPurchases() {
        for (purchase in inAppRepository.fetchWithValidated(true)) {
            consumePurchase(purchase)
        }
    }

    private val isInitialized: Boolean
        get() = this::playStoreBillingClient.isInitialized

    /**
     * Returns true only for an existing client that is not ready while the status is not
     * CONNECTING. For example, DISCONNECTED with isReady false gives true, while CONNECTING gives
     * false and so blocks a second startConnection while one is pending.
     */
    private fun needsReconnect(): Boolean {
        if (isInitialized) {
            val connectionStatus = connectionStatus.value
            if (connectionStatus == null || connectionStatus != BillingConstants.BillingConnectionStatus.CONNECTING) {
                return !playStoreBillingClient.isReady
            }
        }
        return false
    }

    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        purchaseFlowStatus.value = PurshaseFlowStatus(4)
        // and open native Google Play UI
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        playStoreBillingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * Status 6 is swapped for 8 carrying the HTTP code. Codes 402 and 409 delete the stored
     * purchase. Any other code, such as 500, hands the raw purchase JSON to the job runner so the
     * backend transaction can run again later.
     */
    private fun handlePurchaseError(purchase: Purchase, responseCode: Int, e: Exception? = null) {
        compareAndSetStatus(
            purchaseFlowStatus,
            PurshaseFlowStatus(6),
            PurshaseFlowStatus(8, responseCode)
        )
        trackBackendFailure(purchase, responseCode)
        if (responseCode != HttpURLConnection.HTTP_PAYMENT_REQUIRED && responseCode != HttpURLConnection.HTTP_CONFLICT) {
            val jobRunner = jobRunnerProxy.jobRunner
            jobRunner.runInAppBackendTransaction(purchase.originalJson)
        } else {
            ThreadsUtils.runOnWorkerThread({ deleteFromRepository(purchase) })
        }
    }

    private fun deleteFromRepository(purchase: Purchase) {
        inAppRepository.delete(purchase.orderId)
    }

    private fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Both callback arguments are force-unwrapped, and onPurchaseConsumed runs whatever the
        // response code in the BillingResult is.
        playStoreBillingClient.consumeAsync(params) { billingResult: BillingResult?, s: String? ->
            onPurchaseConsumed(
                purchase,
                billingResult!!, s!!
            )
        }
    }

    /**
     * The stored purchase is deleted and the server client is told the SKU completed. The success
     * notification depends on the swap from status 6 to 0, and afterwards the flow status is
     * cleared to null.
     */
    private fun onPurchaseConsumed(purchase: Purchase, result: BillingResult, s: String) {
        inAppRepository.delete(purchase.orderId)
        serverClient.onPurchaseCompleted(purchase.sku)
        compareAndSetStatus(purchaseFlowStatus, PurshaseFlowStatus(6), PurshaseFlowStatus(0)) {
            notificationHandler.showSuccessNotification(
                purchase.sku
            )
        }
        purchaseFlowStatus.value = null
    }

    private fun restoreOwnedPurchases(onComplete: () -> Unit) {
        reconnectJob?.cancel()
        reconnectJob = coroutineScope.launch {
            // queryPurchases reads the store's cached INAPP purchases. When purchasesList is null,
            // processing is skipped, but onComplete still runs.
            val queryPurchasesResult = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
            if (queryPurchasesResult.purchasesList != null) {
                val persistentPurchases = inAppRepository.fetchWithValidated(true)
                val storePurchases = queryPurchasesResult.purchasesList ?: emptyList()
                // Keeps only store purchases not already in the validated local list, using
                // Purchase equality. Two unvalidated purchases would fail the single-purchase
                // assertion in processPurchases.
                val persistOnlyPurchases = storePurchases
                    .asSequence()
                    .filterNot { persistentPurchases.contains(it) }
                    .toMutableList()
                processPurchases(persistOnlyPurchases, false)
            }

            onComplete()
        }
    }

    /**
     * Each purchase list is persisted before the size check, including an empty one. Only the
     * first purchase is validated, and the backend call runs on the IO scheduler with results
     * delivered on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun processPurchases(purchases: List<Purchase>, skipAnalytics: Boolean = false) {
        // Persist Purchases for further processing
        persistPurchases(purchases)
        // Pick only first available purchase skipping others
        Assert.assertTrue("More then one unconsumed purchase!", purchases.size <= 1)

        if (purchases.isEmpty()) {
            return
        }
        compareAndSetStatus(purchaseFlowStatus, PurshaseFlowStatus(5), PurshaseFlowStatus(6)) {
            val purchase = purchases.first()
            val skuDetails = InAppUtils.getSkuDetails(purchase, skuDetailsList)
            if (!skipAnalytics && skuDetails != null) {
                val orderId = purchases[0].orderId
                inAppAnalyticsManager.trackTransactionAcceptedOnStore(skuDetails, orderId)
            }
        }
        val purchase = purchases.first()
        // When serverClient refuses, the purchase stays persisted and unconsumed, to be picked up
        // by a later restore.
        if (!serverClient.canMakePurchase(purchase)) {
            return
        }
        serverClient.makePurchase(
            purchase.originalJson,
            purchase.sku,
            purchase.orderId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onPurchaseValidated(purchase, response) },
                { throwable -> onPurchaseValidationFailed(purchase, throwable) },
                { doNothing() }
            )
    }

    private fun onPurchaseValidated(purchase: Purchase, response: RestResponse<Void>) {
        val status = response.status
        // A 201 or 409 consumes the purchase, and 409 is also reported as a backend failure. Any
        // other status, for example 400, goes to handlePurchaseError.
        if (status == HttpURLConnection.HTTP_CREATED || status == HttpURLConnection.HTTP_CONFLICT) {
            consumePurchase(purchase)
            if (response.status == HttpURLConnection.HTTP_CONFLICT) {
                trackBackendFailure(
                    purchase,
                    response.status
                )
            }
        } else {
            handlePurchaseError(purchase, status)
        }
    }

    private fun onPurchaseValidationFailed(purchase: Purchase, throwable: Throwable) {
        // Errors that are not HTTP errors, such as network failures, are treated as 500. That
        // sends them to handlePurchaseError and on to the job runner for a later attempt.
        val code = (throwable as? HttpException)?.code() ?: HttpURLConnection.HTTP_INTERNAL_ERROR
        if (code == HttpURLConnection.HTTP_CONFLICT) {
            trackBackendFailure(purchase, code)
            consumePurchase(purchase)
        } else {
            handlePurchaseError(purchase, code)
        }
    }

    private fun doNothing() {}

    /**
     * Checks only the reported status, not whether the client itself is ready or whether SKU
     * details are present.
     */
    fun isReady(): Boolean {
        return connectionStatus.value == BillingConstants.BillingConnectionStatus.AVAILABLE
    }

    // LISTENERS IMPLEMENTATION
    inner class PurchasesUpdatedListener2 : PurchasesUpdatedListener {

        @SuppressLint("SwitchIntDef")
        override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
            // On OK, status 4 is swapped for 5 before processing. Any other code, such as a user
            // cancel, swaps 4 for 1 and records the store failure code.
            when (val responseCode = result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    compareAndSetStatus(
                        purchaseFlowStatus,
                        PurshaseFlowStatus(4),
                        PurshaseFlowStatus(5)
                    )
                    if (purchases != null) {
                        processPurchases(purchases, false)
                    }
                }
                else -> {
                    compareAndSetStatus(purchaseFlowStatus, PurshaseFlowStatus(4), PurshaseFlowStatus(1)) {
                        inAppAnalyticsManager.trackTransactionFailedOnStore(
                            responseCode
                        )
                    }
                }
            }
        }
    }

    inner class BillingStateListener : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            // No reconnect is scheduled here. The next startDataSourceConnections call starts one
            // because needsReconnect sees a client that is not ready.
            connectionStatus.value = BillingConstants.BillingConnectionStatus.DISCONNECTED
        }

        @SuppressLint("SwitchIntDef")
        override fun onBillingSetupFinished(result: BillingResult) {
            when (result.responseCode) {
                // On success the retry counter is reset and any pending backend transaction job is
                // cancelled. SKU details are requested, and owned purchases are restored before
                // all validated purchases are consumed.
                BillingClient.BillingResponseCode.OK -> {
                    // success handling
                    retryHelper.resetConnectionRetryPolicyCounter()
                    jobRunner.jobRunner.cancelInAppTransactionJob()
                    querySkuDetails(BillingClient.SkuType.INAPP, BillingConstants.AppSku.INAPP_SKUS)
                    restoreOwnedPurchases { consumeAllPurchases() }
                }
                else -> {
                    // errors handling
                    connectionStatus.value = BillingConstants.BillingConnectionStatus.DISCONNECTED
                    scheduleReconnect()
                }
            }
        }
    }

    private inner class SkuDetailsListener : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: List<SkuDetails>?) {
            // Stored regardless of the result's response code. A null or empty list keeps
            // isAvailableForPurchases false even though the status becomes AVAILABLE.
            this@GarlaVelBillingClient.skuDetailsList = skuDetailsList
            connectionStatus.value = BillingConstants.BillingConnectionStatus.AVAILABLE
        }
    }
}
