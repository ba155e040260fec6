package mobi.garlavel.gallery.items.recycleview.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Hears the gallery pager's holders being bound to their positions.
 */
interface ViewHolderEventListener {

    fun onBind(holder: RecyclerView.ViewHolder, position: Int)
}
