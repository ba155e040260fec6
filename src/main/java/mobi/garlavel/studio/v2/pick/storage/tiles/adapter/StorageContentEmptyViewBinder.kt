/*
 * Binds the empty-state tile, which carries no data. It stretches the tile over the whole grid and
 * shows an emoji picked anew on each bind.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.util.GarlaVelUtils

class StorageContentEmptyViewBinder @Inject constructor() : ViewBinder<NewBaseControllerViewHolder, Unit> {

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: Unit) {
        // New StaggeredGridLayoutManager params with isFullSpan make the tile fill the parent
        // across all columns. The !! throws if the holder has no view or the view lacks
        // clEmptyRoot.
        viewHolder.containerView?.findViewById<ConstraintLayout>(R.id.clEmptyRoot)!!.layoutParams =
            StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                .apply { isFullSpan = true }

        viewHolder.containerView?.findViewById<EmojiTextView>(R.id.tvEmodji)!!.setText(GarlaVelUtils.getRandomEmoji())
    }
}
