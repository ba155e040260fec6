package interstitial

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView

/**
 * Drives an interstitial screen: the view given to attach receives its commands while the
 * lifecycle lasts.
 */
interface InterstitialController {
    fun attach(view: MviView<Any, Any>, lifecycle: Lifecycle)
}
