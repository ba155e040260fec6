package mobi.garlavel.comments.nativeads.creators

/**
 * Makes the list item that stands for the ad at [adRecyclerPosition] among the ads of a list.
 */
interface NativeAdModelCreator<T> {
    fun createAdModel(adRecyclerPosition: Int): T
}
