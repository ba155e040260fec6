package mobi.garlavel.gallery.analytics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Keeps the gallery's analytics state that must outlive a recreation of the screen: the position
 * of the content viewed last.
 */
class GalleryAnalyticsViewModel(private val handle: SavedStateHandle) : ViewModel() {

    var contentViewedPosition: Int?
        get() = handle.get<Int>(KEY_CONTENT_VIEWED_POSITION)
        set(value) {
            handle[KEY_CONTENT_VIEWED_POSITION] = value
        }

    private companion object {
        const val KEY_CONTENT_VIEWED_POSITION = "GalleryAnalyticsViewModel.CONTENT_VIEWED_POSITION"
    }
}
