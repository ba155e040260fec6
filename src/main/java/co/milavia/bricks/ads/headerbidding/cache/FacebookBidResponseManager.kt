/*
 * Keeps one pending Facebook bid per AdInfo and, once the auction result is known, removes it and
 * reports a win or a loss on the IO scheduler. addResponse stores the bid under LOCKER, replacing
 * any earlier bid for that key. A later responseWin or responseLoss takes it out, so repeat calls
 * find nothing and report nothing again.
 */
package co.`milavia`.bricks.ads.headerbidding.cache

import androidx.collection.ArrayMap
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import com.facebook.biddingkit.gen.BidWithNotification
import io.reactivex.Observable

object FacebookBidResponseManager : BidResponseManager<BidWithNotification> {
    private val LOCKER = Any()
    private val responseMap = ArrayMap<AdInfo, BidWithNotification>()

    private fun drainResponse(adInfo: AdInfo) = synchronized(LOCKER) {
        responseMap.remove(adInfo)
    }

    fun notifyLoss(bidResponse: BidWithNotification) {
        // The network call runs off the caller's thread, and any error it throws goes to
        // SoftAssert.fail rather than to the empty subscriber.
        Observable
            .fromCallable { bidResponse.notifyLoss() }
            .onErrorReturn { SoftAssert.fail(it) }
            .subscribeOn(AdsSchedulers.io)
            .subscribe()
    }

    fun notifyWin(bidResponse: BidWithNotification) {
        Observable
            .fromCallable { bidResponse.notifyWin() }
            .onErrorReturn { SoftAssert.fail(it) }
            .subscribeOn(AdsSchedulers.io)
            .subscribe()
    }

    override fun responseLoss(adInfo: AdInfo) {
        drainResponse(adInfo)?.let {
            notifyLoss(it)
        }
    }

    override fun addResponse(adInfo: AdInfo, response: BidWithNotification) = synchronized(LOCKER) {
        responseMap[adInfo] = response
    }

    override fun responseWin(adInfo: AdInfo): BidWithNotification? {
        return drainResponse(adInfo)?.also {
            notifyWin(it)
        }
    }
}
