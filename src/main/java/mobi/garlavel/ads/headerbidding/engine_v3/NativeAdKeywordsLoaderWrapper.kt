package mobi.garlavel.ads.headerbidding.engine_v3

import com.mopub.nativeads.KeywordsLoadListener
import com.mopub.nativeads.KeywordsLoader
import javax.inject.Inject

/**
 * The keywords loader the native ad repository is given. The repository lives as long as the
 * activity, while header bidding belongs to the gallery or comments screen: the screen's ads manager
 * sets its controller's loader as the down source (NativeAdsRecyclerManager), and every call goes
 * on to it. With no source set, a request gets empty keywords at once.
 */
class NativeAdKeywordsLoaderWrapper @Inject constructor() : KeywordsLoader {

    private var keywordsDownSource: KeywordsLoader? = null

    override fun loadKeywords(listener: KeywordsLoadListener, mopubUnitId: String) {
        val source = keywordsDownSource
        if (source == null) {
            listener.onKeywordsLoaded("", emptyMap())
        } else {
            source.loadKeywords(listener, mopubUnitId)
        }
    }

    override fun cancelLoading() {
        keywordsDownSource?.cancelLoading()
    }

    override fun getKeywordsDownSource(): KeywordsLoader? = keywordsDownSource

    override fun setKeywordsDownSource(keywordsDownSource: KeywordsLoader?) {
        this.keywordsDownSource = keywordsDownSource
    }
}
