/*
 * Connects a gallery RecyclerView to a PaginationController and keeps the top and bottom loading
 * indicators in step with its load-more flags. attach wraps the caller's callbacks and loading
 * check in Pagination interfaces, builds the controller with the configured threshold and binds it
 * to the recycler_view in the given view. The other methods reach the view and controller through
 * nullable fields, so they have an effect only between attach and detach. Each load-more setter
 * changes both the controller flag and, when settings allow, an item decoration and a progress
 * bar.
 */
package mobi.garlavel.gallery_new.pagination

import android.content.Context
import android.view.View
import androidx.appcompat.widget.GalleryRecyclerView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery_new.pagination.decoration.LoadingItemDecoration
import mobi.garlavel.pagination.PaginationController
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.view.progress.DelayedProgressBar

class GalleryPaginationManager @Inject constructor(
    context: Context,
    private val settings: PaginationSettings
) : Manager {

    /**
     * Single-method type with an operator invoke, called from the pagination callback below.
     */
    interface JavaCompatFunction {
        operator fun invoke()
    }

    /**
     * Built on first use and then reused, so the hasDecoration checks find the same instance that
     * was added; the top one is built with true and the bottom one with false.
     */
    private val topLoadingDecoration by fastLazy { LoadingItemDecoration(context, true) }
    private val bottomLoadingDecoration by fastLazy { LoadingItemDecoration(context, false) }

    /**
     * Both fields are set by attach and cleared by detach; while they are null, the other public
     * methods leave the view and controller untouched.
     */
    private var viewHolder: NewBaseControllerViewHolder? = null
    private var paginationController: PaginationController? = null

    fun attach(
        view: View,
        onLoadMore: JavaCompatFunction,
        onLoadMoreFromStart: JavaCompatFunction,
        isLoading: () -> Boolean
    ) {
        viewHolder = NewBaseControllerViewHolder(view)
        val positionProvider = loaderPositionProvider()
        // Delegates to the caller's lambda every time the controller asks, so the answer reflects
        // the current loading state.
        val statusProvider = object : Pagination.StatusProvider {
            override fun isLoading(): Boolean = isLoading.invoke()
        }
        val callback = object : Pagination.Callback {
            override fun onLoadMore() {
                onLoadMore.invoke()
            }

            override fun onLoadMoreFromStart() {
                onLoadMoreFromStart.invoke()
            }
        }
        paginationController = PaginationController(
            positionProvider,
            statusProvider,
            callback
        ).apply {
            threshold = settings.threshold
            // viewHolder was just assigned in this call, so the non-null assertion holds here.
            attach(viewHolder!!.containerView?.findViewById<RecyclerView>(R.id.recycler_view))
        }
    }

    fun detach() {
        // The loading views are hidden before viewHolder is cleared, because the hide path finds
        // the RecyclerView through viewHolder and would otherwise leave the decorations attached.
        updateTopLoadingView(false)
        updateBottomLoadingView(false)
        paginationController?.detach()
        paginationController = null
        viewHolder?.unbind()
        viewHolder = null
    }

    fun requestPaging() {
        paginationController?.notifyPaginationChanged()
    }

    /**
     * Hides both indicators before telling the controller to reset, so the next load starts
     * without leftover loaders.
     */
    fun reset() {
        updateTopLoadingView(false)
        updateBottomLoadingView(false)
        paginationController?.notifyReset()
    }

    /**
     * True shows the bottom decoration and progress bar and lets the controller load more at the
     * end; false removes both.
     */
    fun setLoadMore(loadMore: Boolean) {
        updateBottomLoadingView(loadMore)
        paginationController?.loadMore = loadMore
    }

    fun setLoadMoreFromStart(loadMore: Boolean) {
        updateTopLoadingView(loadMore)
        paginationController?.loadMoreFromStart = loadMore
    }

    private fun loaderPositionProvider(): Pagination.PositionProvider =
        object : Pagination.PositionProvider {
            // The loader sits just past the last item, so 20 items give position 20. Without the
            // view or adapter, the position is 0.
            override fun getLoaderPosition(): Int =
                viewHolder?.containerView?.findViewById<GalleryRecyclerView>(R.id.recycler_view)?.adapter?.itemCount
                    ?: 0

            // Loading from the start always targets position 0, the top of the list.
            override fun getLoaderPositionFromStart(): Int = 0
        }

    private fun updateTopLoadingView(show: Boolean) {
        // With showLoadingView off, only the controller flags change and no decoration or progress
        // bar is touched.
        if (settings.showLoadingView.not()) {
            return
        }
        if (show) {
            addDecoration(topLoadingDecoration)
            // When shown, the progress bar is set INVISIBLE, keeping its layout space without
            // drawing it; hiding sets it GONE and then drops the decoration.
            viewHolder?.containerView?.findViewById<DelayedProgressBar>(R.id.dpbTopLoadingView)?.visibility = View.INVISIBLE
        } else {
            viewHolder?.containerView?.findViewById<DelayedProgressBar>(R.id.dpbTopLoadingView)?.visibility = View.GONE
            removeDecoration(topLoadingDecoration)
        }
    }

    private fun updateBottomLoadingView(show: Boolean) {
        if (settings.showLoadingView.not()) {
            return
        }
        if (show) {
            addDecoration(bottomLoadingDecoration)
            viewHolder?.containerView?.findViewById<DelayedProgressBar>(R.id.dpbBottomLoadingView)?.visibility = View.INVISIBLE
        } else {
            viewHolder?.containerView?.findViewById<DelayedProgressBar>(R.id.dpbBottomLoadingView)?.visibility = View.GONE
            removeDecoration(bottomLoadingDecoration)
        }
    }

    private fun addDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        val recyclerView = viewHolder?.containerView?.findViewById<GalleryRecyclerView>(R.id.recycler_view)
        // The hasDecoration check keeps repeated show calls from adding the same decoration twice,
        // and removeDecoration mirrors it.
        if (recyclerView != null && !recyclerView.hasDecoration(itemDecoration)) {
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    private fun removeDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        val recyclerView = viewHolder?.containerView?.findViewById<GalleryRecyclerView>(R.id.recycler_view)
        if (recyclerView != null && recyclerView.hasDecoration(itemDecoration)) {
            recyclerView.removeItemDecoration(itemDecoration)
        }
    }
}
