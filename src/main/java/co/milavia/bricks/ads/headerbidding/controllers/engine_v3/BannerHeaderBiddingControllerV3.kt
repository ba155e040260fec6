/*
 * Runs a banner header-bidding auction: each getHeaderBid call sends keyword requests to every
 * adapter on the io scheduler and merges the bids that arrive before the timeout. It adds those
 * bids to bidsStorage and takes the storage's pick as the winner. The winner stays in winBid, so
 * bidLose can return it to storage while it is alive, and clearBids drops it with every stored
 * bid. Storage is marked old when the auction is subscribed and trimmed when the stream ends, and
 * results are observed on the main thread.
 */
package co.`milavia`.bricks.ads.headerbidding.controllers.engine_v3

import android.os.SystemClock

import androidx.collection.ArrayMap

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.controllers.BannerHeaderBiddingControllerBase
import co.`milavia`.bricks.ads.headerbidding.keywords.BannerKeywordsData
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.logs.KeywordsRequestLogParams
import co.`milavia`.bricks.ads.headerbidding.price.PriceFormatter
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidsStorage
import co.`milavia`.bricks.rx.threads.AdsSchedulers

import com.mopub.garlavel.CustomEventClassNameProvider
import com.mopub.mobileads.events.AdRevenueBidData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * HeaderBidding controller to maintain bidding for MoPub-based banner ads.
 * Requests bids from all adapters and returns the keywords of the winning bid.
 */
class BannerHeaderBiddingControllerV3(
    userDataProvider: IUserDataProvider,
    logger: IHeaderBiddingLogger,
    private val bidsStorage: BidsStorage
) : BannerHeaderBiddingControllerBase<Bid>(userDataProvider, logger) {

    /**
     * Winner of the latest auction: reset at the start of getHeaderBid, set in the map step, and
     * read by bidLose and by the step that names the winning adapter.
     */
    private var winBid: Bid? = null

    override fun bidLose() {
        val winBid = winBid
        // lifeTimeMillis is compared with uptimeMillis, so it is an absolute expiry on the uptime
        // clock; expiry 10000 at uptime 9000 is re-stored, at uptime 10000 it is dropped.
        if (winBid != null && winBid.lifeTimeMillis > SystemClock.uptimeMillis()) {
            // a still valid bid goes back to the storage for reuse
            winBid.isNew = false
            bidsStorage.addAll(listOf(winBid))
        }
        this.winBid = null
    }

    override fun clearBids() {
        this.winBid = null
        bidsStorage.clearAll()
    }

    override fun getHeaderBid(mopubViewId: Int): Observable<BannerKeywordsData> {
        // Cleared first so an early error or an empty auction never leaves an old winner for
        // bidLose to re-store.
        this.winBid = null
        // HB is disabled, no auctions will be initiated
        if (!isEnabled) {
            logger.logDisabled()
            return Observable.error(IllegalStateException("Header bidding is disabled"))
        }

        if (adapters.isEmpty()) {
            logger.logEmpty()
            return Observable.error(IllegalStateException("There are no adapters"))
        }

        val sex = userDataProvider.getSex()
        val birthdayTimestamp = userDataProvider.getBirthdayTimestamp()
        // The same sex and birthday values go to every adapter and into its request log.
        val params = KeywordsRequestLogParams(mopubViewId.toString(), sex, birthdayTimestamp)

        // To use parallelism, adapter requests should be run on different threads.
        val headerBidObservables = ArrayList<Observable<Bid>>(adapters.size)
        for (adapter in adapters) {
            // Taken while the chain is built, not at subscription, so the reported durations
            // include any wait before the merged stream is subscribed.
            val startedAt = SystemClock.uptimeMillis()
            headerBidObservables.add(
                adapter.getKeywords(sex, birthdayTimestamp)
                    .subscribeOn(AdsSchedulers.io)
                    .toList()
                    .doOnSubscribe { logger.logKeywordsRequested(adapter, params) }
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .toObservable()
                    .doOnNext { bids ->
                        notifyLoaded(adapter, startedAt)
                        logger.logKeywordsReceived(adapter, bids.joinToString(separator = ",") { it.keywords })
                    }
                    .flatMap { Observable.fromIterable(it) }
                    // a failed or timed out adapter just contributes no bids
                    .onErrorResumeNext { e: Throwable ->
                        if (e is TimeoutException) {
                            notifyTimedOut(adapter, startedAt)
                            logger.logTimeout(adapter)
                        } else {
                            notifyFailed(adapter, startedAt)
                            logger.logFailed(adapter, e.message)
                        }
                        Observable.empty()
                    }
            )
        }
        // merge subscribes all adapter streams together, and toList waits until each finishes,
        // fails or times out.
        return Observable.merge(headerBidObservables)
            .toList()
            .map { bids ->
                // the highest received cost is reported along with the winning one
                val maxLastAction = bids.maxByOrNull { it.cost }?.cost
                bidsStorage.addAll(bids)
                // The winner comes from storage, not only from this round's bids, so it can be a
                // bid kept from an earlier auction; with nothing stored, only revenue data with a
                // null winning cost is returned and there are no keywords.
                this.winBid = bidsStorage.get() ?: return@map BannerKeywordsData(
                    localExtras = ArrayMap<String, Any>(1).apply {
                        putAll(arrayOf("AD_REVENUE_BID_DATA" to AdRevenueBidData(null, maxLastAction)))
                    }
                )

                BannerKeywordsData(
                    keywords = PriceFormatter.toKeywords(winBid!!.cost),
                    localExtras = winBid!!.localExtras.plus("AD_REVENUE_BID_DATA" to AdRevenueBidData(winBid!!.cost, maxLastAction))
                )
            }
            .toObservable()
            .doOnSubscribe { bidsStorage.markAsOld() }
            .doOnNext {
                // winBid was set by the map step, so a null adapter name is passed when storage
                // had no bid.
                CustomEventClassNameProvider.getInstance().setBannerBiddingCustomEventClassName(winBid?.adapterName)
                logger.logDone(it.keywords)
            }
            // internal errors are logged and asserted, an empty result is returned instead
            .onErrorReturn {
                logger.logFailed(errorMessage = it.message)
                Assert.fail(it)
                BannerKeywordsData()
            }
            .doFinally { bidsStorage.trim() }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
