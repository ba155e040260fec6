/*
 * Defines the commands an ad presenter reacts to: progress-view changes, the two ways the loader
 * fragment can finish, and requests to show an ad from one of three ad types. Implementers act on
 * each command through handleCommand.
 */
package app.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import presentation.CommandHandler

internal interface AdCommandHandler : CommandHandler<Any, Any> {
    fun handleCommand(command: AdCommand)

    sealed class AdCommand {
        object LoaderRemoved : AdCommand()
        object LoaderFragmentPresent : AdCommand()
        object ShowLoading : AdCommand()
        object ShowProgressWheel : AdCommand()
        object HideAllProgress : AdCommand()
        object HideProgressIndicators : AdCommand()
        // The presenter writes this value straight into the horizontal progress bar.
        class ProgressChanged(val progress: Int) : AdCommand()
        class ShowInterstitial(val interstitialAd: InterstitialAd) : AdCommand()
        class ShowMaxInterstitial(val maxInterstitialAd: MaxInterstitialAd) : AdCommand()
        class ShowAppOpenAd(val appOpenAd: AppOpenAd) : AdCommand()
    }
}
