/*
 * Shows a pull-to-refresh staggered grid of explore content, typed by its params, feed and holder.
 * Its settings come from the fragment arguments, including an optional header height.
 * onViewCreated sets insets, background, title and subtitle, and the sized header, then registers
 * the fragment for pull-to-refresh. Both load and refresh errors are checked first for a forbidden
 * stop-word response, which replaces the feed with a stub message and locks it. A menu controller,
 * present only under MenuActivity, is attached when the toolbar exists and detached before the
 * view is torn down.
 */
package mobi.garlavel.gallery.explore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import extensions.ParamsDelegates
import annotations.ActivityResultHandler
import com.gnext.x.R
import toolbar.NavigationType
import feed.FeedHolder
import grid.OnGridItemClickListener
import co.`milavia`.bricks.extras.utils.ViewUtils
import app.placeholder.injector
import mobi.garlavel.main.menu.regular.MenuController
import java.net.HttpURLConnection
import javax.inject.Inject
import mobi.garlavel.gallery.RefreshableFeedFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.content.Feed
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.gallery.cache.MenuCacheRepository
import mobi.garlavel.gallery.content.GarlaVelContentFilter

/**
 * Refreshable staggered grid of explore item content.
 */
abstract class ExploreItemGridFragment<D, T : ExploreItemParams, F : Feed<D>, FP : FeedHolder<D>> : RefreshableFeedFragment<D, F, FP>(), SwipeRefreshLayout.OnRefreshListener,
    OnGridItemClickListener {

    /**
     * Read from and written to the fragment argument bundle under the key "ExploreItemParams".
     */
    protected var exploreItemParams: T by ParamsDelegates.argument("ExploreItemParams")
    /**
     * The header height in pixels. It is -1 when ARG_HEIGHT is missing, so no header is added.
     */
    private var height: Int = 0

    @Inject
    lateinit var menuCacheRepository: MenuCacheRepository

    @Inject
    lateinit var garlaVelContentFilter: GarlaVelContentFilter

    override val isStubVisible = true
    /**
     * Stays null unless the host is a MenuActivity, so every use is null-safe.
     */
    private var menuController: MenuController? = null

    /**
     * Get explore item title
     */
    protected abstract fun getTitle(): String

    /**
     * Get explore item subtitle; none by default
     */
    protected open fun getSubtitle(): String? = null

    /**
     * A tap on an item of the grid goes to onItemClicked.
     */
    override fun onItemClick(position: Int) {
        onItemClicked(position)
    }

    /**
     * Creates the staggered grid adapter for explore items.
     */
    override fun createFeedAdapter(): ExploreItemFeedAdapter<D, F> {
        return ExploreItemFeedAdapter(this, R.layout.content_staggeredgrid_item, this)
    }

    override fun getContentSource(): String {
        return "source.meme"
    }

    override fun createToolbarBuilder(): ToolbarConfig.ToolbarBuilder {
        return super.createToolbarBuilder().setNavigationIcon(R.drawable.arrow_back).setNavigationType(NavigationType.BACK)
    }

    override fun updateToolbar() {
        super.updateToolbar()
        // Attaching waits until the toolbar exists, and it may run again on each toolbar update.
        if (toolbarController.toolbar != null) {
            menuController?.attachToolbarController(toolbarController)
        }
    }

    override fun onLoadError(direction: Int, status: Int, error: FunCorpRestError?): Boolean {
        // Returning true marks the error as handled, and the base handler is skipped.
        return if (handleStopWordError(error)) {
            true
        } else {
            super.onLoadError(direction, status, error)
        }
    }

    protected open fun handleStopWordError(error: FunCorpRestError?): Boolean {
        // All three checks must hold: a non-null error, HTTP 403, and the error code
        // "content_tag_stopword". TextUtils.equals also accepts a null code.
        if (error != null
            && error.status == HttpURLConnection.HTTP_FORBIDDEN
            && TextUtils.equals(error.error, "content_tag_stopword")
        ) {
            showStubMessage(getString(R.string.feed_tag_stop_word))
            // Locking also disables swipe-to-refresh until reset() runs.
            lockContent()
            return true
        }
        return false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager =
            StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL)
        // Without gap handling, items are not moved between columns to fill gaps after scrolling.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        return layoutManager
    }

    override fun getColumnCount(): Int {
        // The count is read from resources, so it can differ by screen configuration.
        return resources.getInteger(R.integer.grid_columns)
    }

    override fun applyDarkBackground() {
        // This differs from the base version: it is null-safe and sets a resolved color instead of
        // a resource.
        rootLayout?.setBackgroundColor(requireContext().getColor(R.color.darkBlue))
    }

    override fun onRefresh() {
        refreshFeed()
    }

    override fun getFeedAdapter(): ExploreItemFeedAdapter<D, F> {
        // The cast holds because createFeedAdapter builds this type.
        return super.getFeedAdapter() as ExploreItemFeedAdapter<D, F>
    }

    override fun onRefreshError(status: Int, error: FunCorpRestError?): Boolean {
        // Refresh errors go through the same stop-word check as load errors.
        return if (handleStopWordError(error)) {
            true
        } else {
            super.onRefreshError(status, error)
        }
    }

    private val actionBarHeight: Int
        get() {
            val value = TypedValue()
            requireActivity().theme.resolveAttribute(R.attr.actionBarSize, value, true)
            // Converts the theme's actionBarSize into pixels and truncates the result. For
            // example, 56dp at density 2.0 gives 112.
            return value.getDimension(resources.displayMetrics).toInt()
        }

    override fun onEmptyFeed() {
        showEmptyStub()
    }

    @ActivityResultHandler
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result of request 0 is passed on to the host activity, which then closes
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val activity = requireActivity()
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
        // The base handler runs for every result, including the forwarded one.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host that is not a MenuActivity leaves menuController null.
        if (activity is MenuActivity) {
            // don't inject in non-MenuActivity
            menuController = requireActivity().injector().menuController
        }
        setHasOptionsMenu(false)
        val arguments = requireArguments()
        height = arguments.getInt("ARG_HEIGHT", -1)
    }

    override fun onDestroyView() {
        // This pairs with the attach in updateToolbar. It runs before the base teardown, while
        // toolbarController is still available.
        menuController?.detachToolbarController(toolbarController)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the grids' @BindString empty texts
        ButterKnife.bind(this, view)
        recyclerView?.let {
            // The RecyclerView is optional, so insets padding is applied only when it exists.
            ViewUtils.setupInsetsPadding(it, false, 0, 0)
        }
        applyDarkBackground()
        setTitle(getTitle())
        getSupportActionBar()?.subtitle = getSubtitle()
        // Example: height 400 pushes the progress view down by 200. The refresh spinner's end
        // target becomes 400 + 112 = 512, which is below the header and action bar. The header is
        // built with the same 400.
        if (height > 0) {
            progressController.getProgressView()?.layoutParams?.let {
                (it as? ViewGroup.MarginLayoutParams)?.topMargin = height / 2
            }
            swipeRefresh?.setProgressViewEndTarget(false, height + actionBarHeight)
            getFeedAdapter().setHeader(createHeader(height))
        }
        // The listener is registered last, so a pull calls onRefresh, which reloads through
        // refreshFeed.
        swipeRefresh?.setOnRefreshListener(this)
    }

    companion object
}
