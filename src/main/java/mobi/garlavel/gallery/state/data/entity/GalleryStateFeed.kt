/*
 * Holds gallery feed page state: Paging fields are embedded as columns, and contentIds are stored
 * through StringListConverter.
 */
package mobi.garlavel.gallery.state.data.entity

import androidx.room.Embedded
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.StringListConverter
import mobi.garlavel.rest.content.Paging

@TypeConverters(StringListConverter::class)
data class GalleryStateFeed(
    @Embedded val paging: Paging,
    val contentIds: List<String>
)
