package mobi.garlavel.gallery.tutorials.intro

import android.content.Context

import mobi.garlavel.gallery.OverlayVisibilityCallback

/**
 * The intro shown over the gallery on the first start, which teaches how to move between items.
 * Callbacks hear when it appears and disappears.
 */
interface IntroViewController {

    fun isShown(): Boolean

    fun setShown(shown: Boolean)

    fun show(context: Context)

    fun hide()

    fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback)

    fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback)
}
