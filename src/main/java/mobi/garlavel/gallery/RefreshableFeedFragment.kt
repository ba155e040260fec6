/*
 * Inflates a layout holding a root view and a swipe-to-refresh view, and maps the base class's
 * refresh and lock hooks onto that swipe layout. Both view references are set in onCreateView and
 * cleared in onDestroyView. The hooks, onViewCreated and onStart reach them through !!, so any of
 * these called outside the view's lifetime throws. Subclasses supply whether the stub is shown and
 * may change the dark background.
 */
package mobi.garlavel.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.views.pager.SwipeRefreshLayoutEx
import com.gnext.x.R
import toolbar.NavigationType
import co.`milavia`.bricks.extras.utils.ViewUtils
import feed.FeedHolder
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.content.Feed

/**
 * Content fragment whose feed is wrapped in a swipe-to-refresh layout.
 */
abstract class RefreshableFeedFragment<D, T : Feed<D>, FP : FeedHolder<D>> : AbstractContentFragment<D, T, FP>() {
    /**
     * Non-null only between onCreateView and onDestroyView, and writable only inside this class.
     */
    protected var swipeRefresh: SwipeRefreshLayoutEx? = null
        private set
    protected var rootLayout: View? = null
        private set

    override fun hideRefreshProgress() {
        swipeRefresh!!.stopRefreshing()
    }

    protected abstract val isStubVisible: Boolean
    protected open fun applyDarkBackground() {
        rootLayout!!.setBackgroundResource(R.color.darkBlue)
    }

    override fun onRefreshFinished() {
        swipeRefresh!!.stopRefreshing()
    }

    override fun createToolbarBuilder(): ToolbarConfig.ToolbarBuilder {
        return super.createToolbarBuilder().setNavigationType(NavigationType.BACK)
    }

    override fun lockContent() {
        super.lockContent()
        // Blocks pull-to-refresh while the content is locked. reset() turns it back on.
        swipeRefresh!!.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.refreshable_content_grid, container, false)
        // Both lookups depend on ids inside refreshable_content_grid, and they stay null if an id
        // is missing.
        rootLayout = view.findViewById(R.id.rootLayout)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        return view
    }

    override fun onDestroyView() {
        // The references are cleared before the base teardown, so the fragment never keeps a
        // destroyed view hierarchy.
        rootLayout = null
        swipeRefresh = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart always comes after onCreateView, so rootLayout is set here.
        ViewUtils.setupInsets(rootLayout!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefresh!!.setColorSchemeColors(requireContext().getColor(R.color.accent))
        swipeRefresh!!.setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.primary))
        // The stub is optional, so a missing stub view is skipped instead of failing.
        stubView?.setVisibility(if (isStubVisible) View.VISIBLE else View.GONE)
    }

    override fun reset() {
        super.reset()
        swipeRefresh!!.isEnabled = true
    }

    override fun showRefreshProgress() {
        swipeRefresh!!.startRefreshing()
    }
}
