/*
 * Exposes a NewCommentsFragment as a TrackingValueProvider by forwarding every call to it; a null
 * category becomes an empty string, while a null value is passed through.
 */
package comments

import mobi.garlavel.comments.NewCommentsFragment
import mobi.garlavel.gallery.TrackingValueProvider

class NewCommentsTrackingInfo(private val newCommentsFragment: NewCommentsFragment) : TrackingValueProvider {
    override fun getFromParam(): String {
        return newCommentsFragment.getFromParam()
    }

    override fun getCategory(): String {
        return newCommentsFragment.getTrackingCategory().orEmpty()
    }

    override fun getValue(): String? {
        return newCommentsFragment.getTrackingValue()
    }
}
