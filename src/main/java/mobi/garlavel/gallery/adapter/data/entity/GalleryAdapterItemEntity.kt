package mobi.garlavel.gallery.adapter.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved item of a gallery's adapter: its id and type, and the fields of the item's type (the
 * others stay empty). GalleryAdapterItemMapper turns it back into the adapter item.
 */
@Entity
class GalleryAdapterItemEntity(@PrimaryKey var id: Long) {
    var type: String? = null
    var contentId: String? = null
    var feedSource: String? = null
    var adPosition: Int = 0
    var smiled: Boolean = false
    var unsmiled: Boolean = false
    var extraType: String? = null
    var featuredShowedAt: Long = 0
    var reportMessage: String? = null
    var reportType: String? = null

    /**
     * The extra element of an extra element item, as JSON.
     */
    var extraElement: String? = null
}
