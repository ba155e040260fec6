package mobi.garlavel.main.toolbar.ab.tabs

import android.view.View

/**
 * The tabs of a toolbar that shows none: binding does nothing.
 */
class FakeFeaturedCollectiveTabsToolbarController : IFeaturedCollectiveTabsToolbarController {

    override fun bind(toolbar: View) {}

    override fun unbind() {}
}
