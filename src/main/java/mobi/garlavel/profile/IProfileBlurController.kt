package mobi.garlavel.profile

import android.graphics.Bitmap

/**
 * Blurs the profile cover and the toolbar background image as the app bar scrolls.
 */
interface IProfileBlurController {
    fun attach()

    fun cancelBlurOperations()

    fun detach()

    fun onCoverBlurChanged(radius: Int, bitmap: Bitmap, needUpdate: Boolean)

    fun onUpdateCover(bitmap: Bitmap)

    fun reset()

    fun setToolbarBackgroundVisibility(isVisible: Boolean)
}
