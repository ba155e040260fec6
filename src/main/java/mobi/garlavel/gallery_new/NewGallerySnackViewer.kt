package mobi.garlavel.gallery_new

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.util.SnackHelper

/**
 * Shows the gallery's snack notifications over the gallery's view (the new gallery's or the older one's).
 */
class NewGallerySnackViewer @Inject constructor(
    private val snackHelper: SnackHelper,
    private val fragment: Fragment
) {

    fun showNotification(@StringRes textId: Int) {
        snackHelper.showNotification(fragment.view, textId)
    }

    fun showNotification(text: String) {
        snackHelper.showNotification(fragment.view, text)
    }
}
