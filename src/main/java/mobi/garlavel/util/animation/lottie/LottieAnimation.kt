package mobi.garlavel.util.animation.lottie

import androidx.annotation.RawRes

/**
 * A model class for combining a [LottieAnimation] resource with the priority of showing that animation.
 */
data class LottieAnimation(
    @RawRes val animationRes: Int,
    val priority: Int = 0
)
