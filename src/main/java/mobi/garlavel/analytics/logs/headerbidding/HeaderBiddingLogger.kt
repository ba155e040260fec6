/*
 * Logs each header-bidding stage through Timber under the tag of loggerType. For the BANNER and
 * NATIVE types it also records the adapter's tier name in the shared AdsInfoWatcher. A keyword
 * request marks that tier as loading, received keywords mark it as a success, and a timeout or
 * failure marks it as failed. Disabled, empty and done only log, and any other Type value only
 * logs.
 */
package mobi.garlavel.analytics.logs.headerbidding

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger
import co.`milavia`.bricks.ads.headerbidding.logs.IHeaderBiddingLogger.Type
import co.`milavia`.bricks.ads.headerbidding.logs.KeywordsRequestLogParams
import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher
import timber.log.Timber
import javax.inject.Singleton

@Singleton
class HeaderBiddingLogger(private val adsInfoWatcher: AdsInfoWatcher, private val loggerType: IHeaderBiddingLogger.Type): IHeaderBiddingLogger {

    override fun logDisabled() {
        Timber.tag(loggerType.tag).i("Disabled")
    }

    override fun logEmpty() {
        Timber.tag(loggerType.tag).i("No adapters")
    }

    override fun logTimeout(adapter: HeaderBiddingAdapter) {

        Timber.tag(loggerType.tag).i("${adapter.tag} timeout")
        val tierNameOrNull = adapter.tierName
        // A timeout is recorded in the watcher exactly like a failure; types other than BANNER and
        // NATIVE fall through to the empty branch.
        when (loggerType) {
            Type.BANNER -> adsInfoWatcher.noteLastBannerHBAdFailed(tierNameOrNull)
            Type.NATIVE -> adsInfoWatcher.noteLastNativeHBFailed(tierNameOrNull)
            else -> {}
        }
    }

    /**
     * adapter may be null here: the log line then reads "null failed …" and the watcher receives a
     * null tier name.
     */
    override fun logFailed(adapter: HeaderBiddingAdapter?, errorMessage: String?) {
        Timber.tag(loggerType.tag).i("${adapter?.tag} failed $errorMessage")

        val tierNameOrNull = adapter?.tierName
        when (loggerType) {
            Type.BANNER -> adsInfoWatcher.noteLastBannerHBAdFailed(tierNameOrNull)
            Type.NATIVE -> adsInfoWatcher.noteLastNativeHBFailed(tierNameOrNull)
            else -> {}
        }
    }

    /**
     * Marks the tier as loading before any result arrives, so a later success, failure or timeout
     * for the same adapter updates that state.
     */
    override fun logKeywordsRequested(adapter: HeaderBiddingAdapter, keywordsRequestLogParams: KeywordsRequestLogParams) {

        Timber.tag(loggerType.tag).i("${adapter.tag} request $keywordsRequestLogParams")
        val tierNameOrNull = adapter.tierName
        when (loggerType) {
            Type.BANNER -> adsInfoWatcher.noteLastBannerHBAdLoading(tierNameOrNull)
            Type.NATIVE -> adsInfoWatcher.noteLastNativeHBLoading(tierNameOrNull)
            else -> {}
        }
    }

    override fun logKeywordsReceived(adapter: HeaderBiddingAdapter, keywords: String?) {
        Timber.tag(loggerType.tag).i("${adapter.tag} received $keywords")

        val tierNameOrNull = adapter.tierName
        when (loggerType) {
            Type.BANNER -> adsInfoWatcher.noteLastBannerHBAdSuccess(tierNameOrNull)
            Type.NATIVE -> adsInfoWatcher.noteLastNativeHBSuccess(tierNameOrNull)
            else -> {}
        }
    }

    override fun logDone(keywords: String?) {
        Timber.tag(loggerType.tag).i("Done $keywords")
    }

}
