/*
 * Feed adapter for cover items. Each holder loads the cover's url with Glide into its thumb view,
 * showing a colour drawable made from the cover's bgColor while loading and when loading fails.
 * The holders tie their Glide requests to the fragment, and a recycled holder clears its request
 * so that an old image does not land in a reused view.
 */
package covers

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.views.recycler.RecyclerOnItemClickListener
import colors.ColorParser
import com.bumptech.glide.Glide
import com.gnext.x.R
import mobi.garlavel.gallery.FeedAdapterItem
import mobi.garlavel.gallery.common.AbstractFeedAdapter
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.rest.content.Cover
import mobi.garlavel.rest.content.Feed

/**
 * The grid of covers a user can pick for the profile: each cell shows the cover image over its
 * background colour.
 */
class CoverAdapter<D, T : Feed<D>>(
    fragment: Fragment,
    itemLayoutRes: Int,
    itemClickListener: RecyclerOnItemClickListener
) : AbstractFeedAdapter<D, T>(fragment, itemLayoutRes, itemClickListener) {

    override fun createViewHolder(view: View, viewType: Int): RecyclerViewBaseHolder<AdapterItem> =
        CoverHolder(fragment, view, this)

    override fun onItemViewRecycled(holder: RecyclerViewBaseHolder<AdapterItem>?) {
        holder?.unbind()
    }

    private class CoverHolder(
        private val fragment: Fragment,
        view: View,
        adapter: CoverAdapter<*, *>
    ) : RecyclerViewBaseHolder<AdapterItem>(view, adapter) {
        private val thumb: ImageView = view.findViewById(R.id.thumb)!!

        override fun bind(item: AdapterItem, position: Int) {
            // Any item that is not a FeedAdapterItem holding a Cover leaves the cell as it is.
            val cover = (item as? FeedAdapterItem<*>)?.item as? Cover ?: return
            // The same drawable serves as both the placeholder and the error image.
            val background = ColorDrawable(ColorParser.parseColor(cover.bgColor))
            Glide.with(fragment)
                .load(cover.url)
                .placeholder(background)
                .error(background)
                .into(thumb)
        }

        override fun unbind() {
            Glide.with(fragment).clear(thumb)
        }
    }
}
