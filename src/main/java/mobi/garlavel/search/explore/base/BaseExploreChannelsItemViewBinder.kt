/*
 * Binds an ExploreItem to an explore channel row: it sets the name, tints a placeholder, loads the
 * thumbnail bitmap through Glide, and shows a flag icon when the item is not safe. attach and
 * detach add and remove one shared click Runnable, which opens whichever item bindData stored
 * last. unbindData cancels the Glide request that bindData started.
 */
package mobi.garlavel.search.explore.base

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.rest.content.ExploreItem
import mobi.garlavel.search.explore.ExploreChannelsItemViewHolder

public open class BaseExploreChannelsItemViewBinder(private val fragment: Fragment,
                                                    private val actionsHolder: BaseExploreChannelsItemActionsHolder) :
    ViewBinder<ExploreChannelsItemViewHolder, ExploreItem> {

    /**
     * Most recently bound item, read when the click happens rather than when attach runs, so one
     * Runnable serves every item the holder shows.
     */
    private var currentItem: ExploreItem? = null
    /**
     * Target returned by the latest load that had content, kept so unbindData can cancel that
     * request and release its bitmap.
     */
    private var backgroundTarget: Target<*>? = null
    private val openClickRunnable: Runnable = Runnable { openCurrentChannel() }

    private fun openCurrentChannel() {
        currentItem?.let { actionsHolder.openChannel(it.id, it.name) }
    }

    override fun attach(viewHolder: ExploreChannelsItemViewHolder) {
        viewHolder.onOpenClicked = openClickRunnable
    }

    override fun bindData(viewHolder: ExploreChannelsItemViewHolder, data: ExploreItem) {
        currentItem = data
        viewHolder.channelName.setText(data.name)

        val content = data.content
        // With no content, both background views are hidden and no image load starts.
        if (content == null) {
            viewHolder.channelPlaceholderBackground.visibility = View.GONE
            viewHolder.channelBackgroundImage.visibility = View.GONE
        } else {
            viewHolder.channelPlaceholderBackground.setBackgroundColor(content.thumbPlaceholderColor)
            viewHolder.channelPlaceholderBackground.visibility = View.VISIBLE
            viewHolder.channelBackgroundImage.visibility = View.VISIBLE

            // The returned target is the holder's own target, stored so that unbindData can clear
            // it.
            backgroundTarget = Glide.with(fragment)
                .asBitmap()
                .load(content.getThumbUrl(true))
                .into(viewHolder.target)
        }

        // The icon is shown exactly when the item's safe flag is false.
        viewHolder.setSafeIconVisibility(!data.safe)
    }

    override fun detach(viewHolder: ExploreChannelsItemViewHolder) {
        viewHolder.onOpenClicked = null
    }

    override fun unbindData(viewHolder: ExploreChannelsItemViewHolder) {
        backgroundTarget?.let { Glide.with(fragment).clear(it) }
    }
}
