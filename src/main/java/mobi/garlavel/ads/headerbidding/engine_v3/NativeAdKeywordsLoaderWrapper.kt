package mobi.garlavel.ads.headerbidding.engine_v3

import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController
import com.mopub.nativeads.KeywordsLoadListener
import com.mopub.nativeads.KeywordsLoader
import javax.inject.Inject

/**
 * The keywords loader the native ad repository is given: it passes every call on to the loader of
 * the native header bidding controller.
 */
class NativeAdKeywordsLoaderWrapper @Inject constructor(
    private val headerBiddingController: INativeHeaderBiddingController,
) : KeywordsLoader {

    private val delegate: KeywordsLoader
        get() = headerBiddingController.keywordsLoader

    override fun loadKeywords(listener: KeywordsLoadListener, mopubUnitId: String) {
        delegate.loadKeywords(listener, mopubUnitId)
    }

    override fun cancelLoading() {
        delegate.cancelLoading()
    }

    override fun getKeywordsDownSource(): KeywordsLoader? = delegate.keywordsDownSource

    override fun setKeywordsDownSource(keywordsDownSource: KeywordsLoader?) {
        delegate.keywordsDownSource = keywordsDownSource
    }
}
