package badge

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import javax.inject.Inject

/**
 * Plays a user's badge animation in a profile's badge view.
 */
class BadgeAnimator @Inject constructor() {

    /**
     * Loads the animation at [badgeUrl] and plays it in a loop; a user without a badge (null url)
     * leaves the view hidden.
     */
    fun bind(view: LottieAnimationView, badgeUrl: String?) {
        if (badgeUrl == null) {
            view.cancelAnimation()
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setAnimationFromUrl(badgeUrl)
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }

    /**
     * Stops the animation before the view goes away.
     */
    fun unbind(view: LottieAnimationView) {
        view.cancelAnimation()
    }
}
