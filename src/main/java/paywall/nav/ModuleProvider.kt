/*
 * Exposes a single FragmentProvider module of any type argument.
 */
package paywall.nav

import fragments.FragmentProvider

interface ModuleProvider {
    val module: FragmentProvider<*>
}
