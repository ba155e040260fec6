/*
 * A FragmentFactory that sends eight specific fragment classes to their own FragmentProvider and
 * passes all other class names to the base factory built from the injected builder set. Each
 * provider is resolved lazily the first time instantiate compares against it. The when branches
 * are checked in order, so one call resolves only the builders up to the matching one. A class
 * outside the eight resolves all eight before it falls through.
 */
package fragment.builders

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import badges.BadgeChangerContainerFragmentBuilderProvider
import feature.webview.FeatureSource
import features.info.FeaturesRouterProvider
import fragments.BaseFragmentBuilderFactory
import fragments.FragmentProvider
import gdpr.GdprContainerFragmentBuilderProvider
import menus.MenuFragmentBuilderProvider
import garvivo.GarviVoChangerContainerFragmentBuilderProvider
import paywall.nav.PaywallModuleProvider
import premium.SynoNixContainerFragmentBuilderProvider

/**
 * Fragment factory that creates known fragments through their builders.
 */
class FragmentBuilderFactory(
        builders: Set<FragmentProvider<*>>,
        gdprContainerFragmentBuilderProvider: GdprContainerFragmentBuilderProvider,
        menuFragmentBuilderProvider: MenuFragmentBuilderProvider,
        paywallContainerFragmentBuilderProvider: PaywallModuleProvider,
        featuresInfoDialogFragmentBuilderProvider: FeaturesRouterProvider,
        synoNixContainerFragmentBuilderProvider: SynoNixContainerFragmentBuilderProvider,
        garviVoChangerContainerFragmentBuilderProvider: GarviVoChangerContainerFragmentBuilderProvider,
        badgeChangerContainerFragmentBuilderProvider: BadgeChangerContainerFragmentBuilderProvider,
        torveNiaFragmentBuilderProvider: FeatureSource

) : BaseFragmentBuilderFactory(builders) {

    /**
     * Lazy, so the provider's provide() runs only when instantiate first reaches this branch, and
     * then only once.
     */
    private val gdprBuilder: FragmentProvider<*> by lazy {
        gdprContainerFragmentBuilderProvider.provide()
    }
    private val menuBuilder: FragmentProvider<*> by lazy {
        menuFragmentBuilderProvider.provide()
    }
    private val paywallBuilder: FragmentProvider<*> by lazy {
        paywallContainerFragmentBuilderProvider.module
    }
    private val featuresInfoBuilder: FragmentProvider<*> by lazy {
        featuresInfoDialogFragmentBuilderProvider.getRouter()
    }
    private val synoNixBuilder: FragmentProvider<*> by lazy {
        synoNixContainerFragmentBuilderProvider.provide()
    }
    private val garviVoBuilder: FragmentProvider<*> by lazy {
        garviVoChangerContainerFragmentBuilderProvider.provide()
    }
    private val badgeChangerBuilder: FragmentProvider<*> by lazy {
        badgeChangerContainerFragmentBuilderProvider.provide()
    }
    private val torveNiaBuilder: FragmentProvider<*> by lazy {
        torveNiaFragmentBuilderProvider.dataSource
    }

    /**
     * FragmentFactory.loadFragmentClass throws if the name does not resolve to a Fragment class,
     * so unknown names fail before any builder is asked.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className)
        // Matches by exact Class equality, so a subclass of a builder's fragment class goes to the
        // base factory. If two builders report the same class, the earlier branch wins.
        return when (fragmentClass) {
            gdprBuilder.getFragmentClass().java ->
                gdprBuilder.createFragment()
            menuBuilder.getFragmentClass().java ->
                menuBuilder.createFragment()
            paywallBuilder.getFragmentClass().java ->
                paywallBuilder.createFragment()
            featuresInfoBuilder.getFragmentClass().java ->
                featuresInfoBuilder.createFragment()
            synoNixBuilder.getFragmentClass().java ->
                synoNixBuilder.createFragment()
            garviVoBuilder.getFragmentClass().java ->
                garviVoBuilder.createFragment()
            badgeChangerBuilder.getFragmentClass().java ->
                badgeChangerBuilder.createFragment()
            torveNiaBuilder.getFragmentClass().java ->
                torveNiaBuilder.createFragment()
            else ->   super.instantiate(classLoader, className)
        }
    }
}
