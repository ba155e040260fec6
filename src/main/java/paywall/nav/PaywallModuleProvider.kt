package paywall.nav

import fragments.FragmentProvider

/**
 * Supplies the builder of the paywall container fragment.
 */
interface PaywallModuleProvider {
    val module: FragmentProvider<*>
}
