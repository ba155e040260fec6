/*
 * Logging contract for the header-bidding flow: disabled or empty setups, keyword requests and
 * replies per adapter, timeouts, failures and the final keywords, with Type giving each ad format
 * its log tag.
 */
package co.`milavia`.bricks.ads.headerbidding.logs

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter

interface IHeaderBiddingLogger {

    enum class Type(val tag: String) {
        BANNER("BannerBidding"),
        NATIVE("NativeBidding"),
        INTERSTITIAL("InterstitialBidding")
    }

    fun logDisabled()

    fun logEmpty()

    fun logKeywordsReceived(adapter: HeaderBiddingAdapter, keywords: String?)

    fun logTimeout(adapter: HeaderBiddingAdapter)

    fun logFailed(adapter: HeaderBiddingAdapter? = null, errorMessage: String?)

    fun logDone(keywords: String?)

    fun logKeywordsRequested(
        adapter: HeaderBiddingAdapter,
        keywordsRequestLogParams: KeywordsRequestLogParams
    )

}
