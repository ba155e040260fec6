/*
 * Lets item code ask for one layout resource per gallery item kind; @LayoutRes on each getter lets
 * lint check the returned IDs.
 */
package mobi.garlavel.gallery_new.items.recycleview.layout

import androidx.annotation.LayoutRes

interface ItemsLayoutProvider {
    @get:LayoutRes
    val posterLayout: Int

    @get:LayoutRes
    val videoLayout: Int

    @get:LayoutRes
    val oldGifLayout: Int

    @get:LayoutRes
    val youTubeLayout: Int

    @get:LayoutRes
    val avVideoLayout: Int

    @get:LayoutRes
    val nativeAdLayout: Int
}
