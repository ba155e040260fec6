package mobi.garlavel.gallery_new

import androidx.annotation.StringRes

import javax.inject.Inject

import mobi.garlavel.util.SnackHelper

/**
 * Shows the new gallery's snack notifications over the gallery's view.
 */
class NewGallerySnackViewer @Inject constructor(
    private val snackHelper: SnackHelper,
    private val fragment: NewGalleryFragment
) {

    fun showNotification(@StringRes textId: Int) {
        snackHelper.showNotification(fragment.view, textId)
    }

    fun showNotification(text: String) {
        snackHelper.showNotification(fragment.view, text)
    }
}
