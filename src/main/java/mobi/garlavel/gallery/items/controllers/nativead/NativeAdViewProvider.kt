package mobi.garlavel.gallery.items.controllers.nativead

/**
 * A page that shows a native ad, told the position the ad had in the feed before items moved.
 */
interface NativeAdViewProvider {

    fun setOriginalAdPosition(position: Int)
}
