package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter

/**
 * An item of a list that stands for a native ad: [adRecyclerPosition] is the index of its ad among
 * the ads shown in the list.
 */
interface NativeAdRecyclerItem {
    val adRecyclerPosition: Int
}
