/*
 * Single shared entry to the paywall component: one ComponentHolder, built with createComponent,
 * receives a PaywallComponentDependencies provider through setDependenciesProvider and hands out
 * the component from get. createComponent turns those dependencies into the Dagger-generated
 * PaywallDependencies.
 */
package paywall.nav

import di.ComponentHolder
import di.createComponentHolder
import injection.DaggerPaywallDependencies
import injection.PaywallComponentDependencies
import injection.PaywallDependencies

object PaywallDepsHolder {
    private val factory: ComponentHolder<PaywallComponent, PaywallComponentDependencies, PaywallDependencies> =
        createComponentHolder(::createComponent)

    fun getComponent(): PaywallComponent = factory.get()

    fun setDependenciesProvider(provider: (() -> PaywallComponentDependencies)?) {
        factory.setDependencies(provider)
    }

    private fun createComponent(dependencies: PaywallComponentDependencies): PaywallDependencies =
        DaggerPaywallDependencies.factory().create(dependencies)
}
