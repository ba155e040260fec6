/*
 * Maps a blur content type to its blur item controller. Only the chosen Lazy provider is asked for
 * an instance, so the other controller is not requested.
 */
package mobi.garlavel.gallery_new.items.blur

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.gallery.items.blur.BlurContentType
import mobi.garlavel.gallery_new.items.blur.blocked.NewBlockedBlurItemController

class NewBlurItemControllerFactory @Inject constructor(
    private val newFakeBlurItemController: Lazy<NewFakeBlurItemController>,
    private val fromBlockedItemController: Lazy<NewBlockedBlurItemController>
) {
    fun createController(blurContentType: BlurContentType): NewBlurItemController {
        // The when has no else branch, so any new BlurContentType value must be mapped here before
        // this compiles.
        return when (blurContentType) {
            BlurContentType.FROM_BLOCKED_USER -> fromBlockedItemController
            BlurContentType.NONE -> newFakeBlurItemController
        }.get()
    }
}
