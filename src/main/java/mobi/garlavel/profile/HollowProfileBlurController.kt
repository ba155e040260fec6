package mobi.garlavel.profile

import android.graphics.Bitmap

/**
 * The blur controller of layouts without a blurred cover (tablet in landscape): every call does
 * nothing.
 */
class HollowProfileBlurController : IProfileBlurController {
    override fun attach() {}

    override fun cancelBlurOperations() {}

    override fun detach() {}

    override fun onCoverBlurChanged(radius: Int, bitmap: Bitmap, needUpdate: Boolean) {}

    override fun onUpdateCover(bitmap: Bitmap) {}

    override fun reset() {}

    override fun setToolbarBackgroundVisibility(isVisible: Boolean) {}
}
