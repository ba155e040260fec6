/*
 * Exposes the element's RecyclerView, bound by ButterKnife from the headeredList id.
 */
package mobi.garlavel.gallery.items.elements.list.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.gnext.x.R

import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ElementWithListListViewHolder(view: View) : BaseControllerViewHolder(view) {
    /**
     * The field name differs from the layout id, and reading the field before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.headeredList)
    lateinit var elementList: RecyclerView
}
