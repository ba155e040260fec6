/*
 * Supplies the older pager gallery with the content the user smiled at. It gives the analytics
 * source and category, a toolbar with a title and a back arrow, and the request that fetches each
 * feed page.
 */
package mobi.garlavel.gallery

import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The content the user smiled at, in the older (pager) gallery. The toolbar shows the title and a
 * back button.
 */
class MySmilesGalleryFragment : GalleryFragment() {

    /**
     * Reports "my-smiles" as the source, while the tracking category below is "mysmiles", without
     * the hyphen.
     */
    override fun getFromParam(): String {
        return SOURCE_MY_SMILES
    }

    override fun getTrackingCategory(): String {
        return SOURCE_NAME
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        // Starts from the GalleryFragment decoration and sets the title text, its visibility, the
        // back arrow icon and the BACK state on top of it.
        return super.getDefaultToolbarDecoration()
            .title(getString(R.string.feed_my_smiles_title))
            .showTitle(true)
            .navIconRes(R.drawable.arrow_back)
            .state(ToolbarState.BACK)
    }

    override fun loadFeed(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>) {
        // The request takes the limit before the paging cursors (limit, prev, next), unlike this
        // method's own parameter order.
        GarlaVelRestRequest.Users.getMySmiles(this, requestTag, limit, prev, next, handler)
    }

    companion object {
        private const val SOURCE_MY_SMILES = "my-smiles"
        private const val SOURCE_NAME = "mysmiles"
    }
}
