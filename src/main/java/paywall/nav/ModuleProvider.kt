package paywall.nav

import screens.FragmentProvider

/**
 * Exposes the paywall fragment provider; its type argument is left open.
 */
interface ModuleProvider {
    val module: FragmentProvider<*>
}
