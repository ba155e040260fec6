/*
 * View holder for a titled list section: title and description text views plus a RecyclerView
 * inside a CoordinatorLayout, all injected by ButterKnife.
 */
package mobi.garlavel.gallery.items.elements.common

import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.gnext.x.R

import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

/**
 * Ids resolve from com.gnext.x.R, not mobi.garlavel.R, so the layout must define these ids there.
 */
class HeaderListViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.headeredListTitle)
    lateinit var title: TextView

    @BindView(R.id.headeredListDescription)
    lateinit var description: TextView

    /**
     * A RecyclerView inside a row's view, so this list scrolls within the outer list on its own.
     */
    @BindView(R.id.headeredList)
    lateinit var headeredList: RecyclerView

    @BindView(R.id.headeredCoordinator)
    lateinit var headeredCoordinator: CoordinatorLayout
}
