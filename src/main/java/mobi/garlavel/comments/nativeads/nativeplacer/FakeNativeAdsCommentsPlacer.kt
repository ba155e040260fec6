package mobi.garlavel.comments.nativeads.nativeplacer

/**
 * Used while native ads in comments are off: it places no ads.
 */
class FakeNativeAdsCommentsPlacer<T> : NativeAdsPlacer<T> {
    override var cacheSize: Int = 0

    override fun detach() {}
}
