package mobi.garlavel.comments

import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * Small animations of the comments screen.
 */
object NewCommentsAnimations {
    private const val BALLOON_APPEAR_DURATION_MS = 300L

    /**
     * The "new replies" balloon pops in from nothing.
     */
    @JvmStatic
    fun balloonAppearAnimation(view: View) {
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(BALLOON_APPEAR_DURATION_MS)
            .start()
    }
}
