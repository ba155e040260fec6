package badge

import android.text.TextUtils
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject

/**
 * Plays a user's badge (a Lottie animation at the badge URL) in a profile's badge view. A user
 * without a badge hides the view.
 */
class BadgeAnimator @Inject constructor() {

    fun bind(view: LottieAnimationView, badgeUrl: String?) {
        if (TextUtils.isEmpty(badgeUrl)) {
            unbind(view)
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setAnimationFromUrl(badgeUrl)
        view.playAnimation()
    }

    fun unbind(view: LottieAnimationView) {
        view.cancelAnimation()
    }
}
