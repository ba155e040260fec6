package explore.models

import explore.ContentData
import explore.ExploreTwoContentItem

/**
 * A content tile shown as a preview.
 */
class ContentTilePreview(
    data: ContentData,
    layoutElementCount: Int
) : ExploreTwoContentItem(data, layoutElementCount)
