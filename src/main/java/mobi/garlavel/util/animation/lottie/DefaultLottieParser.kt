/*
 * Implements LottieAnimationParser by starting Lottie's raw-resource load and attaching the
 * caller's success and failure listeners to the returned task, which the caller may keep to detach
 * them later.
 */
package mobi.garlavel.util.animation.lottie

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

/**
 * Reads an animation from a raw resource through Lottie's own loader (which caches it).
 */
object DefaultLottieParser : LottieAnimationParser {

    override fun parseAnimation(
        context: Context,
        resId: Int,
        callback: LottieListener<LottieComposition?>,
        onFailureCallback: LottieListener<Throwable?>
    ): LottieTask<LottieComposition?>? {
        // The cast widens the factory's task type to the nullable composition type that the
        // interface declares.
        @Suppress("UNCHECKED_CAST")
        val task = LottieCompositionFactory.fromRawRes(context, resId) as LottieTask<LottieComposition?>
        return task.addListener(callback).addFailureListener(onFailureCallback)
    }
}
