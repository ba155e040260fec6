/*
 * Runs one round of native header bidding for a MoPub ad unit. Every adapter's bids are gathered
 * in parallel under a timeout and stored, and the bid the storage picks becomes keywords and local
 * extras for MoPub's native loader. The keywordsLoader object is the part MoPub calls: it
 * subscribes to getHeaderBid and passes the result to the listener. winBid holds the bid picked in
 * the latest round until bidLose or detach decides whether it goes back to storage or is removed.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import android.os.SystemClock
import androidx.collection.ArrayMap
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.keywords.NativeHeaderBiddingKeywords
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.logs.KeywordsRequestLogParams
import co.`milavia`.bricks.ads.headerbidding.price.PriceFormatter
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.NativeBidsStorage
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.safeDispose
import com.mopub.garlavel.CustomEventClassNameProvider
import com.mopub.mobileads.events.AdRevenueBidData
import com.mopub.nativeads.KeywordsLoadListener
import com.mopub.nativeads.KeywordsLoader
import com.mopub.nativeads.events.NativeAdEventsObserver
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener
import mobi.garlavel.ads.headerbidding.common.NativeHeaderBiddingControllerBase

class NativeHeaderBiddingControllerV3 @Inject constructor(
    private val userDataProvider: IUserDataProvider,
    @Named("native_header_bidding_logger") private val headerBiddingLogger: IHeaderBiddingLogger,
    private val nativeAdSourceType: NativeAdSourceType,
    private val bidsStorage: NativeBidsStorage,
    featuresListener: NativeHeaderBiddingFeaturesListenerV3,
    nativeHeaderBiddingAnalyticsListener: NativeHeaderBiddingAnalyticsListener
) : NativeHeaderBiddingControllerBase<Bid>(
    featuresListener,
    nativeHeaderBiddingAnalyticsListener
) {
    override val keywordsLoader: KeywordsLoader = object : KeywordsLoader {
        private var keywordsDownSource: KeywordsLoader? = null
        // This holds the subscription of the latest loadKeywords call, so a new request or
        // cancelLoading disposes the previous one.
        private var loadDisposable: Disposable? = null

        private fun notifyListener(
            keywords: NativeHeaderBiddingKeywords,
            listener: KeywordsLoadListener?
        ) {
            if (listener == null) {
                return
            }

            listener.onKeywordsLoaded(keywords.keywords, keywords.localExtras)
        }

        override fun cancelLoading() {
            loadDisposable.safeDispose()
        }

        override fun getKeywordsDownSource() = keywordsDownSource

        // Any earlier load is disposed first, so only the newest request reaches its listener.
        override fun loadKeywords(listener: KeywordsLoadListener, mopubUnitId: String) {
            loadDisposable.safeDispose()

            getHeaderBid(mopubUnitId)
                .doOnSubscribe {
                    NativeAdEventsObserver.instance().onAdRequested(nativeAdSourceType)
                }
                .subscribe({ keywords ->
                    notifyListener(keywords, listener)
                }, {
                    // Errors from getHeaderBid, such as disabled bidding or no adapters, reach the
                    // listener as empty keywords and are not passed on.
                    notifyListener(NativeHeaderBiddingKeywords(), listener)
                })
                .let { disposable ->
                    loadDisposable = disposable
                }
        }

        override fun setKeywordsDownSource(keywordsDownSource: KeywordsLoader?) {
            this.keywordsDownSource = keywordsDownSource
        }
    }

    /**
     * This is set in the map step of getHeaderBid when storage returns a bid, and it is cleared at
     * the start of each getHeaderBid and by bidLose and detach.
     */
    private var winBid: Bid? = null

    override fun bidLose() {
        // A bid whose lifetime is still ahead of uptime goes back to storage as not new, so a
        // later round can reuse it. For example, with lifeTimeMillis 50000 and uptime 40000 it is
        // returned. A null winBid compares as 0 and falls into the else branch, where let does
        // nothing.
        if (winBid?.lifeTimeMillis ?: 0L > SystemClock.uptimeMillis()) {
            winBid?.isNew = false
            bidsStorage.addAll(listOf(requireNotNull(winBid)))
        } else {
            winBid?.let {
                bidsStorage.preRemoveAction(it)
            }
        }

        winBid = null
    }

    override fun detach() {
        super.detach()
        // Unlike bidLose, detach removes any pending winBid from storage whatever its lifetime.
        winBid?.let {
            bidsStorage.preRemoveAction(it)
        }

        winBid = null
    }

    fun getHeaderBid(mopubId: String): Observable<NativeHeaderBiddingKeywords> {
        winBid = null

        if (!isEnabled) {
            headerBiddingLogger.logDisabled()
            return Observable.error(IllegalStateException("Header bidding is disabled"))
        }

        if (adapters.isEmpty()) {
            headerBiddingLogger.logEmpty()
            return Observable.error(IllegalStateException("There are no adapters"))
        }

        val sex = userDataProvider.getSex()
        val birthdayTimestamp = userDataProvider.getBirthdayTimestamp()
        val logParams = KeywordsRequestLogParams(mopubId, sex, birthdayTimestamp)
        // Each adapter's stream collects all its bids into one list, so the timeout covers the
        // whole response. On a timeout or an error that adapter yields no bids, so one failing
        // adapter does not fail the merged round.
        val modifiedAdapters = adapters.map { adapter ->
            val startMillis = SystemClock.uptimeMillis()
            // The value is read when getHeaderBid runs, so every adapter in this round gets the
            // same timeout.
            val timeoutMillis = this.timeoutMillis
            val timeUnit = TimeUnit.MILLISECONDS

            return@map adapter.getKeywords(mopubId, sex, birthdayTimestamp) // Observable<Bid>
                .subscribeOn(AdsSchedulers.io)
                .toList()
                .doOnSubscribe {
                    headerBiddingLogger.logKeywordsRequested(adapter, logParams)
                }
                .timeout(timeoutMillis, timeUnit)
                .toObservable()
                .doOnNext { bids ->
                    notifyLoaded(adapter, startMillis)

                    // The keywords are joined only for the log.
                    val keywords = bids.joinToString(",") { bid -> bid.keywords }
                    headerBiddingLogger.logKeywordsReceived(adapter, keywords)
                }
                .flatMap { bids ->
                    Observable.fromIterable(bids)
                }
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is TimeoutException) {
                        notifyTimedOut(adapter, startMillis)
                        headerBiddingLogger.logTimeout(adapter)
                    } else {
                        notifyFailed(adapter, startMillis)
                        headerBiddingLogger.logFailed(adapter, throwable.message)
                    }
                    Observable.empty<Bid>()
                }
        }

        // The merged list is built only after every adapter stream has completed or been turned
        // into an empty stream.
        return Observable.merge(modifiedAdapters) // Observable<Bid> Stream
            .toList() // Single<List<Bid>>
            .map { winners ->
                val maxCost = winners.maxByOrNull { it.cost }?.cost

                // New bids are added before get, so the winner may be one of this round's bids or
                // one kept from an earlier round.
                bidsStorage.addAll(winners)
                val bid = bidsStorage.get()
                bid?.let {
                    winBid = bid

                    val priceFormatted = PriceFormatter.toKeywords(winBid!!.cost)
                    // The revenue data carries the winner's cost next to this round's maximum.
                    // These can differ when the winner came from an earlier round.
                    val localExtras = winBid!!.localExtras + ("AD_REVENUE_BID_DATA" to AdRevenueBidData(winBid!!.cost, maxCost))

                    return@map NativeHeaderBiddingKeywords(priceFormatted, localExtras)
                }

                // With no winner, the keywords stay default and only the revenue data, with a null
                // cost, is passed on.
                val localExtras = ArrayMap<String, AdRevenueBidData>(1).apply {
                    putAll(listOf("AD_REVENUE_BID_DATA" to AdRevenueBidData(null, maxCost)))
                }

                return@map NativeHeaderBiddingKeywords(localExtras = localExtras)
            }
            .toObservable() // Observable<NativeHeaderBiddingKeywords>
            .doOnSubscribe {
                // This runs at subscription, marking bids stored by earlier rounds as old before
                // this round's bids are added in the map step.
                bidsStorage.markAsOld()
            }
            .doOnNext { result ->
                val headerBiddingOn = when (nativeAdSourceType) {
                    // Gallery source types set the native bidding class name, and every other
                    // source type sets the comments one. The adapter name is null when there was
                    // no winner.
                    NativeAdGallerySourceType,
                    NativeAdNewGallerySourceType -> true
                    else -> false
                }

                if (headerBiddingOn) {
                    CustomEventClassNameProvider.getInstance()
                        .setNativeBiddingCustomEventClassName(winBid?.adapterName)
                } else {
                    CustomEventClassNameProvider.getInstance()
                        .setNativeCommentsBiddingCustomEventClassName(winBid?.adapterName)
                }

                headerBiddingLogger.logDone(result.keywords)
            }
            .onErrorReturn {
                // Any error after the merge ends as empty keywords after Assert.fail, so the
                // loader's listener still receives a result.
                headerBiddingLogger.logFailed(errorMessage = it.message)
                Assert.fail(it)
                NativeHeaderBiddingKeywords()
            }
            .doFinally {
                // The storage is trimmed after completion, error or disposal of the round.
                bidsStorage.trim()
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

}
