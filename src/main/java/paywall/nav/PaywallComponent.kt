/*
 * Paywall component contract: a BaseComponent that also supplies a ModuleProvider.
 */
package paywall.nav

import di.BaseComponent

interface PaywallComponent : BaseComponent {
    val moduleProvider: ModuleProvider
}
