package mobi.garlavel.gallery_new

import com.gnext.x.R
import toolbar.NavigationType
import gh0.FeedLoader
import k20.SourceTag
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import qj0.DefaultFeedLoader

class NewMySmilesGalleryFragment : NewGalleryFragment() {
    @get:SourceTag
    override val sourceParam: String
        get() = SOURCE_MY_SMILES

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.buildToolbarConfig()
                .showBackButton(true)
                .setTitle(getString(R.string.feed_my_smiles_title))
                .setNavigationIcon(R.drawable.arrow_back)
                .setNavigationClickListener(null)
                .setNavigationType(NavigationType.BACK)
    }

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(prev: String?, next: String?,
                                  limit: Int,
                                  handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
                GarlaVelRestRequest.Users.getMySmiles(this@NewMySmilesGalleryFragment, feedTaskKey, limit, prev, next, handler)
            }
        }
    }

    @get:SourceTag
    override val feedSourceName: String
        get() = SOURCE_NAME

    companion object {
        private const val SOURCE_MY_SMILES = "my-smiles"
        private const val SOURCE_NAME = "mysmiles"
    }
}
