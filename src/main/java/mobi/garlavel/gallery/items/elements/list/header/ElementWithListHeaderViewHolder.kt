/*
 * Holds the header widgets of the list element, each looked up by its layout id through
 * ButterKnife's @BindView annotations.
 */
package mobi.garlavel.gallery.items.elements.list.header

import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import butterknife.BindView

import com.gnext.x.R

import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

/**
 * Each lateinit field throws UninitializedPropertyAccessException if it is read before the binding
 * has filled it.
 */
class ElementWithListHeaderViewHolder(view: View) : BaseControllerViewHolder(view) {
    @BindView(R.id.headeredCoordinator)
    lateinit var headeredCoordinator: CoordinatorLayout
    @BindView(R.id.headeredListDescription)
    lateinit var headeredListDescription: TextView
    @BindView(R.id.headeredListSwipeToContinue)
    lateinit var headeredListSwipeToContinue: View
    @BindView(R.id.headeredListTitle)
    lateinit var headeredListTitle: TextView

    /**
     * Only defers to the base class and adds no cleanup of its own.
     */
    override fun unbind() {
        super.unbind()
    }
}
