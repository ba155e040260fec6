package mobi.garlavel.gallery_new.items.controllers.nativead

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder

/**
 * Finds the ad holder of a native ad item view in the gallery list, so the ad placer can bind the
 * ad into it. The view must be an item view of the list and its holder an AdViewHolder.
 */
class NativeAdHolderProvider {

    fun getNativeAdHolderByView(view: View): AdViewHolder {
        val recyclerView = view.parent as RecyclerView
        return recyclerView.getChildViewHolder(view) as AdViewHolder
    }
}
