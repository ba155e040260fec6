package mobi.garlavel.gallery.tutorials.intro

import android.content.Context

import mobi.garlavel.gallery.OverlayVisibilityCallback

/**
 * Only tracks the shown flag; show, hide and the callbacks do nothing, so isShown changes only
 * through setShown.
 */
class FakeIntroViewController : IntroViewController {

    private var shown: Boolean = false

    override fun isShown(): Boolean = shown

    override fun setShown(shown: Boolean) {
        this.shown = shown
    }

    override fun hide() {
        // nothing to do here
    }

    override fun show(context: Context) {
        // nothing to do here
    }

    override fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        // nothing to do here
    }

    override fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        // nothing to do here
    }

}
