/*
 * Hosts the GDPR consent flow as a navigation container fragment. onCreate builds a Dagger
 * component from the passed dependencies, a flow factory for this fragment and the host activity,
 * then injects the fields. It then attaches the presenter, makes the coordinator's finish remove
 * this fragment, and starts the coordinator only on first creation. While resumed, the container's
 * navigator is set on the injected NavigatorHolder, and back goes through the router.
 */
package mobi.garlavel.gdpr.ui.container

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import common.LazyValue
import utils.lazyValue
import flows.FlowFactory
import fragments.FragmentFactory
import fragments.FragmentProvider
import gdpranalytics.GdprAnalytics
import gdprcontainerdi.DaggerGdprContainerComponent
import gdprcontainerdi.GdprContainerDependencies
import gdprflow.GdprCoordinator
import gdprmethods.GdprFragmentMethods
import mobi.garlavel.navigation.NavigationFragment
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject
import navconfig.NavigationConfig
import navholder.NavigationRegistry
import navigator.NavigationHolder
import routing.Router

class GdprContainerFragment(private val dependencies: GdprContainerDependencies) : NavigationFragment() {
    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var coordinator: GdprCoordinator

    @Inject
    lateinit var gdprAnalytics: GdprAnalytics

    @Inject
    lateinit var mGdprFragmentMethodsProvider: @JvmSuppressWildcards (AppCompatActivity) -> GdprFragmentMethods

    override fun getInitialScreen(): androidx.fragment.app.FragmentFactory = fragmentFactory

    /**
     * Back inside the container goes through the flow's router.
     */
    override fun getNavigationConfig(): NavigationConfig = object : NavigationConfig {
        override fun back() = router.goBack()
    }

    /**
     * While resumed the container's navigator carries out the flow's navigation.
     */
    override fun getNavigationRegistry(): NavigationRegistry = object : NavigationRegistry {
        override fun resume(navigationHolder: NavigationHolder) = navigatorHolder.setNavigator(navigationHolder)

        override fun pause() = navigatorHolder.removeNavigator()
    }

    /**
     * Built lazily because it needs the injected provider and the activity; its first read is the
     * attach call in onCreate, after injection.
     */
    private val presenterLazy: LazyValue<GdprFragmentMethods> = lazyValue {
        createPresenter(
            this@GdprContainerFragment
        )
    }

    /**
     * The provider turns the host activity into the GdprFragmentMethods instance that onCreate
     * attaches and onDestroy detaches.
     */
    private fun createPresenter(fragment: GdprContainerFragment): GdprFragmentMethods {
        return fragment.mGdprFragmentMethodsProvider(fragment.requireActivity() as AppCompatActivity)
    }

    private val presenter: GdprFragmentMethods
        get() = presenterLazy.value

    /**
     * Removal uses the activity's support fragment manager with a plain commit, so it ends this
     * container and the flow inside it.
     */
    private fun closeFragment(fragment: GdprContainerFragment) {
        fragment.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any
        // base-class code in onCreate can read them.
        DaggerGdprContainerComponent.factory()
            .create(dependencies, FlowFactory.create(this), requireActivity() as AppCompatActivity)
            .inject(this)
        super.onCreate(savedInstanceState)
        presenter.attach()
        coordinator.setOnFinishListener { closeFragment(this) }
        // When restored from saved state the coordinator is not started again, so only a fresh
        // container begins the flow.
        if (savedInstanceState == null) {
            coordinator.start()
        }
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Opening is tracked only on a fresh view, so restoring after recreation does not count as
        // a second opening.
        if (savedInstanceState == null) {
            gdprAnalytics.trackScreenOpened()
        }
    }

    companion object {
        private fun createFragment(dependencies: GdprContainerDependencies): GdprContainerFragment {
            return GdprContainerFragment(dependencies)
        }

        /**
         * The lambda captures the dependencies, so each create() call builds a new container
         * fragment with the same dependencies.
         */
        fun createProvider(dependencies: GdprContainerDependencies): FragmentProvider<GdprContainerFragment> {
            val factory: () -> GdprContainerFragment = { createFragment(dependencies) }
            return object : FragmentProvider<GdprContainerFragment>(GdprContainerFragment::class) {
                override fun create(): GdprContainerFragment = factory()
            }
        }
    }
}
