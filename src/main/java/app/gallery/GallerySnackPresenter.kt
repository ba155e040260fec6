/*
 * Shows snackbars on the gallery fragment's activity root view through the snack helper, and
 * toasts through the shared toast controller.
 */
package app.gallery

import android.view.View
import app.content.SnackHelper
import app.toasts.ToastController
import app.views.ActivityViews
import mobi.garlavel.gallery_new.NewGalleryFragment

class GallerySnackPresenter(
    private val snackHelper: SnackHelper,
    private val galleryFragment: NewGalleryFragment
) {

    /**
     * Resolved on every access through requireActivity, which throws IllegalStateException if the
     * fragment is not attached to an activity.
     */
    private val activityView: View
        get() {
            val activity = galleryFragment.requireActivity()
            return ActivityViews.getRootView(activity)
        }

    fun dismissSnack() {
        snackHelper.dismiss()
    }

    fun showSnack(textId: Int, delay: Long = 0) {
        snackHelper.showSnack(activityView, textId, delay)
    }

    fun showSnackText(text: String, delay: Long = 0) {
        snackHelper.showSnackText(activityView, text, delay)
    }

    fun showToast(textId: Int) {
        ToastController.getInstance().showToast(galleryFragment.requireActivity(), textId)
    }
}
