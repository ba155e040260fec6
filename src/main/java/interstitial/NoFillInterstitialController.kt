package interstitial

import app.interstitial.AdCommandHandler
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.mvikotlin.core.view.MviView

/**
 * The on-start interstitial controller of this build. No ad network is served here (the ad SDKs
 * are stand-ins whose ads never load), so when the loader screen starts it shows the loading state
 * and then removes the loader, which moves the app on to the screen it was opened for.
 */
internal class NoFillInterstitialController : InterstitialController {

    override fun attach(view: MviView<Any, Any>, lifecycle: Lifecycle) {
        val commandHandler = view as? AdCommandHandler ?: return
        lifecycle.doOnStart(isOneTime = true) {
            commandHandler.handleCommand(AdCommandHandler.AdCommand.ShowLoading)
            commandHandler.handleCommand(AdCommandHandler.AdCommand.LoaderRemoved)
        }
    }
}
