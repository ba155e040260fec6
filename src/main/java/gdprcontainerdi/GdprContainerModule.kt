/*
 * Wires the GDPR container around one Cicerone held in a field of the module. The navigator holder
 * and the screen router both read that field, so screens sent through the router reach the
 * navigator the fragment attaches. FlowRouter is built on that screen router. The coordinator
 * opens CustomizeFragment as its first screen. The fragment-methods factory calls
 * coordinator.finish once GDPR is passed, and that call reaches whatever finish listener the
 * coordinator holds at that moment.
 */
package gdprcontainerdi

import androidx.appcompat.app.AppCompatActivity
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.Module
import dagger.Provides
import fragments.FragmentFactory
import gdpranalytics.GdprAnalytics
import gdprflow.GdprCoordinator
import gdprmethods.GdprFragmentMethods
import mobi.garlavel.gdpr.ui.customize.platform.CustomizeFragment
import routing.FlowRouter
import routing.Router
import routing.ScreenRouter

/**
 * Navigation of the GDPR container: one Cicerone per container graph, whose first and only screen
 * is the customize screen.
 */
@Module
class GdprContainerModule {

    /**
     * Each provider below reads this one field, so the navigator holder and the router always
     * refer to the same Cicerone.
     */
    private val cicerone = Cicerone.create()

    @Provides
    fun provideNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()

    @Provides
    fun provideScreenRouter(): ScreenRouter = object : ScreenRouter {
        override fun navigateTo(screen: Screen) = cicerone.router.navigateTo(screen)

        override fun replaceRoot(screen: Screen) = cicerone.router.newRootScreen(screen)

        override fun exit() = cicerone.router.exit()
    }

    @Provides
    fun provideRouter(screenRouter: ScreenRouter): Router = FlowRouter(screenRouter)

    @Provides
    fun provideFragmentFactory(dependencies: GdprContainerDependencies): FragmentFactory =
        FragmentFactory(setOf(CustomizeFragment.createProvider(dependencies)))

    @Provides
    fun provideCoordinator(router: Router, dependencies: GdprContainerDependencies): GdprCoordinator =
        GdprCoordinator(router, FragmentScreen { CustomizeFragment(dependencies) })

    @Provides
    fun provideGdprAnalytics(dependencies: GdprContainerDependencies): GdprAnalytics =
        GdprAnalytics(dependencies.innerEventsTracker)

    /**
     * Each call builds a new GdprFragmentMethods whose pass callback ends the flow through the
     * shared coordinator.
     */
    @Provides
    fun provideFragmentMethodsProvider(
        dependencies: GdprContainerDependencies,
        coordinator: GdprCoordinator
    ): (AppCompatActivity) -> GdprFragmentMethods = {
        GdprFragmentMethods(dependencies.privacyController) { coordinator.finish() }
    }
}
