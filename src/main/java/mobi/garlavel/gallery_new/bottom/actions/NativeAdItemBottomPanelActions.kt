/*
 * Handles the bottom-panel taps for a native ad item, using the same auth gate as regular content.
 * A smile or unsmile here only animates and flips the flag on the ad item; nothing is sent to a
 * view model and no last action is recorded. Share opens the ad sheet without passing the item.
 */
package mobi.garlavel.gallery_new.bottom.actions

import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.bottom.lottie.BottomPanelLottieAnimator
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController
import javax.inject.Inject

class NativeAdItemBottomPanelActions @Inject constructor(
    private val sharePopupViewController: NativeAdSharePopupViewController,
    private val bottomPanelLottieAnimator: BottomPanelLottieAnimator,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val galleryAuthCriterion: GalleryAuthCriterion
) : BottomPanelActions<GalleryAdapterAdItem> {
    override fun makeSmile(data: GalleryAdapterAdItem): Boolean {
        if (galleryAuthCriterion.isNeedAuthForSmile) {
            // There is no content object for an ad, so the auth navigator gets null.
            galleryAuthNavigator.smile(null)
            return false
        }
        bottomPanelLottieAnimator.animateSmile(data.isSmiled)
        data.isSmiled = !data.isSmiled
        return true
    }

    /**
     * Same pattern as makeSmile: the animation gets the state from before the toggle, then the
     * flag flips.
     */
    override fun makeUnsmile(data: GalleryAdapterAdItem): Boolean {
        if (galleryAuthCriterion.isNeedAuthForUnsmile) {
            galleryAuthNavigator.unsmile(null)
            return false
        }
        bottomPanelLottieAnimator.animateUnsmile(data.isUnsmiled)
        data.isUnsmiled = !data.isUnsmiled
        return true
    }

    /**
     * Does nothing for ad items, so tapping comments on an ad never opens the comments panel.
     */
    override fun openComments(data: GalleryAdapterAdItem) {

    }

    override fun openShare(data: GalleryAdapterAdItem) {
        sharePopupViewController.showAdNativeSheet()
    }
}
