/*
 * Declares the contract for loading a Lottie animation from a raw resource and delivering the
 * result or failure through listeners.
 */
package mobi.garlavel.util.animation.lottie

import android.content.Context

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

/**
 * Parser for Lottie animation json.
 */
interface LottieAnimationParser {

    /**
     * Returns a task that may be null; without an explicit onFailureCallback, failures go to a
     * listener that discards them.
     */
    fun parseAnimation(
        context: Context,
        resId: Int,
        callback: LottieListener<LottieComposition?>,
        onFailureCallback: LottieListener<Throwable?> = LottieListener<Throwable?> { ignoreError(it) }
    ): LottieTask<LottieComposition?>?

}

// Default failure listener: errors are ignored
private fun ignoreError(e: Throwable?) {}
