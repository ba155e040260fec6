package mobi.garlavel.profile.views

import androidx.lifecycle.LiveData
import app.rest.livedata.RestCallbackBridge
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.profile.views.model.ViewsViewModel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback

/**
 * The posts the session user has viewed, in the gallery: the feed comes from [ViewsViewModel]
 * under its gallery tag.
 */
class ViewedGalleryFragment : GalleryFragment() {

    @Inject
    lateinit var viewModel: ViewsViewModel

    override fun getFromParam() = "reads"

    override fun getTrackingCategory() = "reads"

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder = super.getDefaultToolbarDecoration()
        .showTitle(true)
        .title(getString(R.string.activity_viewed))
        .navIconRes(R.drawable.arrow_back)
        .customLayoutRes(null)
        .state(ToolbarState.BACK)

    override fun loadFeed(
        prev: String?,
        next: String?,
        limit: Int,
        callback: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>?
    ) {
        callback ?: return
        val bridge = RestCallbackBridge(this, callback)
        // Load and observe use the same tag, so the bridge gets this request's result.
        viewModel.loadViewsFeed(ViewsViewModel.VIEWED_GALLERY_TAG, prev, next)
        @Suppress("UNCHECKED_CAST")
        bridge.observe(viewLifecycleOwner, viewModel.getViewsFeed(ViewsViewModel.VIEWED_GALLERY_TAG) as LiveData<Resource<GarlaVelFeed?>>)
    }
}
