/*
 * Builds ScreenRouter entries for the paywall container and paywall screens. Each router wraps a
 * lambda that is given a FragmentFactory and instantiates the fragment class by name through it,
 * so any custom factory controls construction; only the container fragment receives arguments.
 */
package paywall.nav

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import co.telralio.paywall.Source
import co.telralio.paywall.ui.container.PaywallContainerFragment
import co.telralio.paywall.ui.paywall.platform.PaywallFragment
import co.telralio.subscription.common.Feature
import navigation.ScreenRouter

object PaywallNavigator {

    fun createContainerScreen(
        source: Source,
        feature: Feature? = null
    ) : ScreenRouter = ScreenRouter.create {
        createContainerFragment(source, feature, it)
    }

    private fun createContainerFragment(
        source: Source,
        feature: Feature?,
        fragmentFactory: FragmentFactory
    ): Fragment {
        // Keys must match what the container fragment reads; a null feature is stored as a null
        // entry, and bundleOf throws if source is a type a Bundle cannot hold.
        val args = bundleOf(
            "source" to source,
            "feature" to feature
        )
        return fragmentFactory.instantiate(
            PaywallContainerFragment::class.java.classLoader!!,
            PaywallContainerFragment::class.java.name
        ).apply {
            // Set inside apply, before the fragment is returned to the router and attached.
            arguments = args
        }
    }

    fun createPaywallScreen() : ScreenRouter =
        ScreenRouter.create { createPaywallFragment(it) }

    private fun createPaywallFragment(
        fragmentFactory: FragmentFactory
    ): Fragment = fragmentFactory.instantiate(
        PaywallFragment::class.java.classLoader!!,
        PaywallFragment::class.java.name
    )
}
