/*
 * Binds ContentTilePreview items in an adapter to holders inflated from the
 * explore_two_content_tile_preview layout, giving each holder the delegate's navigation callback.
 */
package explore.tiles

import com.gnext.x.R
import explore.holders.ContentTilePreviewHolder
import explore.models.ContentTilePreview
import adapter.AdapterDelegate
import adapter.ViewHolderFactory

internal class ContentTilePreviewDelegate(navigationAction: (String, Int) -> Unit) :
    AdapterDelegate<ContentTilePreview, ContentTilePreviewHolder>(
        ContentTilePreview::class.java,
        ViewHolderFactory.create(R.layout.explore_two_content_tile_preview) {
            ContentTilePreviewHolder(it, navigationAction)
        })
