/*
 * Factory that ExploreChannelsAdapter uses to build rows for its three view types. Each type maps
 * to a layout to inflate, a view holder to wrap it and a view binder from an injected Provider.
 * Any other view type throws UnsupportedViewTypeException in all three methods. The lifecycle is
 * passed only to the public groups holder.
 */
package mobi.garlavel.search.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.binder.commons.SimpleTextViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.arch.view.holder.commons.SingleViewViewHolder
import mobi.garlavel.messenger.ui.trendchannels.explore.PublicGroupsItemHolder
import mobi.garlavel.messenger2.ui.openchats.ExploreOpenChatsItemViewBinder
import mobi.garlavel.search.explore.ExploreChannelsAdapter.Companion.EXPLORE_CHANNELS_HEADER
import mobi.garlavel.search.explore.ExploreChannelsAdapter.Companion.EXPLORE_ITEM_VIEW_TYPE
import mobi.garlavel.search.explore.ExploreChannelsAdapter.Companion.PUBLIC_GROUPS_VIEW_TYPE

open class ExploreChannelsAdapterFactory @Inject constructor(
        private val lifecycle: Lifecycle,
        private val baseExploreChannelsViewViewBinderProvider: Provider<ExploreChannelsItemViewBinder>,
        private val exploreChannelsHeaderViewBinderProvider: Provider<SimpleTextViewBinder>,
        private val newOpenChannelsViewBinderProvider: Provider<ExploreOpenChatsItemViewBinder>
) : ViewBinderRecyclerViewAdapter.Factory {

    /**
     * Provider.get() is called on every call, after the matching provider is chosen.
     */
    override fun createViewBinder(viewType: Int): ViewBinder<in ViewHolder, in Any> {
        return when (viewType) {
            PUBLIC_GROUPS_VIEW_TYPE -> newOpenChannelsViewBinderProvider
            EXPLORE_CHANNELS_HEADER -> exploreChannelsHeaderViewBinderProvider
            EXPLORE_ITEM_VIEW_TYPE -> baseExploreChannelsViewViewBinderProvider
            else -> throw UnsupportedViewTypeException(viewType)
        }.get() as ViewBinder<in ViewHolder, in Any>
    }

    /**
     * The holder types follow the same view type constants as inflateView and createViewBinder, so
     * a view and its holder always match.
     */
    override fun createViewHolder(viewType: Int, view: View): ViewHolder {
        return when (viewType) {
            PUBLIC_GROUPS_VIEW_TYPE -> PublicGroupsItemHolder(view, lifecycle)
            EXPLORE_CHANNELS_HEADER -> SingleViewViewHolder(view)
            EXPLORE_ITEM_VIEW_TYPE -> ExploreChannelsItemViewHolder(view)
            else -> throw UnsupportedViewTypeException(viewType)
        }
    }

    override fun inflateView(viewType: Int, parent: ViewGroup): View {
        return when (viewType) {
            PUBLIC_GROUPS_VIEW_TYPE -> parent.inflateLayout(R.layout.messenger_explore_public_groups_block)
            EXPLORE_CHANNELS_HEADER -> parent.inflateLayout(R.layout.view_explore_channels_header)
            EXPLORE_ITEM_VIEW_TYPE -> parent.inflateLayout(R.layout.new_channels_list_item)
            else -> throw UnsupportedViewTypeException(viewType)
        }
    }

    /**
     * attachToRoot is false. The parent's layout params still apply, and the RecyclerView attaches
     * the view itself.
     */
    private fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(context)
                .inflate(layoutRes, this, false)
    }
}
