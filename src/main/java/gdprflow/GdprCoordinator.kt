package gdprflow

import com.github.terrakok.cicerone.Screen
import routing.Router

/**
 * Runs the GDPR consent flow: it opens the first screen of the flow and tells the container when
 * the flow is over.
 */
class GdprCoordinator(
    private val router: Router,
    private val firstScreen: Screen
) {
    private var onFinishListener: (() -> Unit)? = null

    fun setOnFinishListener(listener: (() -> Unit)?) {
        onFinishListener = listener
    }

    fun start() {
        router.openScreen(firstScreen)
    }

    fun finish() {
        onFinishListener?.invoke()
    }
}
