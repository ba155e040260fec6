package emptyinterstitial

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import interstitial.InterstitialController

/**
 * Used where no interstitial is shown: the view gets no commands.
 */
class EmptyInterstitialController : InterstitialController {
    override fun attach(view: MviView<Any, Any>, lifecycle: Lifecycle) = Unit
}
