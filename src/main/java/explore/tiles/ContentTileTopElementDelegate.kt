/*
 * Binds ContentTileTopElement items in an adapter to holders inflated from the
 * explore_two_content_tile_top_element layout.
 */
package explore.tiles

import com.gnext.x.R
import explore.diller.Diller
import explore.holders.ContentTileTopElementHolder
import explore.models.ContentTileTopElement
import explore.player.PlayerHolder
import adapter.AdapterDelegate
import adapter.ViewHolderFactory

internal class ContentTileTopElementDelegate(
    playerHolder: PlayerHolder,
    diller: Diller,
    navigationAction: (String, Int) -> Unit,
) : AdapterDelegate<ContentTileTopElement, ContentTileTopElementHolder>(
    ContentTileTopElement::class.java,
    ViewHolderFactory.create(R.layout.explore_two_content_tile_top_element) {
        /**
         * Every holder this factory creates shares the same player holder, diller and navigation
         * callback that were passed to the delegate.
         */
        ContentTileTopElementHolder(it, playerHolder, diller, navigationAction)
    })
