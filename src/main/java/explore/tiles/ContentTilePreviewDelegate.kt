package explore.tiles

import com.gnext.x.R
import explore.holders.ContentTilePreviewHolder
import explore.models.ContentTilePreview
import feed.adapter.HolderFactory
import feed.adapter.ViewDelegate

internal class ContentTilePreviewDelegate(navigationAction: (String, Int) -> Unit) :
    ViewDelegate<ContentTilePreview, ContentTilePreviewHolder>(
        ContentTilePreview::class.java,
        HolderFactory.create(R.layout.explore_two_content_tile_preview) {
            /**
             * Each holder inflated from this layout gets the same navigationAction, so every
             * preview tile routes taps through one callback.
             */
            ContentTilePreviewHolder(it, navigationAction)
        })
