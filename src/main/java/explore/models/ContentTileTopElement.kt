package explore.models

import explore.ContentData
import explore.ExploreTwoContentItem

/**
 * A content tile shown as the top element, with its player.
 */
class ContentTileTopElement(
    data: ContentData,
    layoutElementCount: Int
) : ExploreTwoContentItem(data, layoutElementCount)
