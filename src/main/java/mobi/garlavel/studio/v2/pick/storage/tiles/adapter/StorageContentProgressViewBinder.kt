/*
 * Binds a full-width loading cell. bindData makes its root span every column of the staggered grid
 * at match-parent size and shows the progress view. unbindData hides that view again, so a
 * recycled holder stays hidden until it is bound again.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import kotlin.Unit
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder

class StorageContentProgressViewBinder @Inject constructor() : ViewBinder<NewBaseControllerViewHolder, Unit> {

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: Unit) {
        val layoutParams =
            StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Full span keeps the indicator from being squeezed into one column.
        layoutParams.isFullSpan = true
        viewHolder.containerView?.findViewById<FrameLayout>(R.id.flProgressRoot)!!.layoutParams = layoutParams

        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.dpbProgress), true)
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.dpbProgress), false)
    }
}
