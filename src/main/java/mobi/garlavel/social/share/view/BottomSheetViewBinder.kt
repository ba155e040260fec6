/*
 * Binds the share sheet's RecyclerView inside a given container, choosing layout manager, padding
 * and adapter by whether social actions are shown. Column count and paddings come from the
 * activity's resources and are each read once, on first use, then cached for the binder's scope.
 * With social actions the list is a grid whose span sizes come from a BottomSheetSpanSizeLookup,
 * which is given both the adapter and this binder.
 */
package mobi.garlavel.social.share.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.util.kotlin.fastLazy

@FragmentScope
class BottomSheetViewBinder @Inject constructor(private val activity: Activity) {

    /**
     * Resource lookups are deferred until a sheet is first bound, so constructing the binder
     * touches no resources.
     */
    private val columnsCountLazy = fastLazy { activity.resources.getInteger(R.integer.bottom_sheet_columns_count) }
    private val bottomPaddingLazy = fastLazy { activity.resources.getDimensionPixelSize(R.dimen.sharing_bottom_padding) }
    private val withoutSocialPaddingLazy = fastLazy { activity.resources.getDimensionPixelSize(R.dimen.sharing_without_social_padding) }

    /**
     * Without social actions the items form one vertical column, and no span lookup is set.
     * Otherwise they form a vertical grid whose column count comes from resources.
     */
    private fun createLayoutManager(adapter: SharingAdapter, withoutSocialActions: Boolean): RecyclerView.LayoutManager {
        return if (withoutSocialActions) {
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        } else {
            GridLayoutManager(activity, getColumnsCount(), LinearLayoutManager.VERTICAL, false)
                .apply { spanSizeLookup = BottomSheetSpanSizeLookup(adapter, this@BottomSheetViewBinder) }
        }
    }

    private fun getWithoutSocialPadding(): Int = withoutSocialPaddingLazy.value
    private fun getBottomPadding(): Int = bottomPaddingLazy.value

    /**
     * Internal rather than private so code elsewhere in the module can read the same cached column
     * count.
     */
    internal fun getColumnsCount(): Int = columnsCountLazy.value

    /**
     * The list-only layout gets equal top and bottom padding. The grid gets bottom padding only.
     */
    private fun applyPadding(view: RecyclerView, withoutSocialActions: Boolean) = if (withoutSocialActions) {
        view.setPadding(0, getWithoutSocialPadding(), 0, getWithoutSocialPadding())
    } else {
        view.setPadding(0, 0, 0, getBottomPadding())
    }

    /**
     * The container must hold a view with id share_sheet_recycler, or the !! throws. The layout
     * manager and padding are set before the adapter, and setHasFixedSize tells the RecyclerView
     * that adapter changes do not alter its own size.
     */
    fun bindBottomSheet(container: View, adapter: SharingAdapter, withoutSocialActions: Boolean = false) {
        container.findViewById<RecyclerView>(R.id.share_sheet_recycler)!!.apply {
            layoutManager = createLayoutManager(adapter, withoutSocialActions)
            applyPadding(this, withoutSocialActions)
            setHasFixedSize(true)
            this.adapter = adapter
        }
    }
}
