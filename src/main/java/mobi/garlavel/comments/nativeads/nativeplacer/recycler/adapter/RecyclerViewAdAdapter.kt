/*
 * Hooks an adapter offers a NativeAdsPlacer: the mutable item list, insert and change notices, and
 * a check on whether an ad may be placed.
 */
package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter

import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer

interface RecyclerViewAdAdapter<T> {

    val targetItems: MutableList<T>

    fun shouldPlaceAd(): Boolean
    fun notifyItemInserted(position: Int)
    fun notifyItemChanged(index: Int)
    fun attachNativeAdPlacer(nativeAdsPlacer: NativeAdsPlacer<T>)
}
