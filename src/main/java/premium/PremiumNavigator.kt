package premium

import navigation.ScreenRouter
import paywall.nav.PaywallNavigator

/**
 * Opens the premium offer itself, without the paywall container.
 */
object PremiumNavigator {

    fun createScreen(): ScreenRouter = PaywallNavigator.createPaywallScreen()
}
