package mobi.garlavel.gallery.items.blur

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.gallery.items.blur.blocked.BlockedBlurItemController

class BlurItemControllerFactory @Inject constructor(
    private val fakeBlurItemController: Lazy<FakeBlurItemController>,
    private val fromBlockedItemController: Lazy<BlockedBlurItemController>
) {
    /**
     * Only the chosen Lazy is resolved, so the other controller is not created here.
     */
    fun createController(blurContentType: BlurContentType): BlurItemController {
        return when (blurContentType) {
            BlurContentType.FROM_BLOCKED_USER -> fromBlockedItemController
            BlurContentType.NONE -> fakeBlurItemController
        }.get()
    }
}
