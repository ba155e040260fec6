package mobi.garlavel.di.module;

import app.navigation.AppRouter;

import dagger.Provides;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.main.menu.navigation.GarlaVelRouter;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Module for declaring android cicerone bindings
 * that should be exists only within one activity scope
 */
@dagger.Module
public class NavigationModule {

    private final Cicerone<GarlaVelRouter> cicerone;

    /**
     * The activity's second Cicerone, for the AppRouter that MainCoordinator and its flow routers
     * send their commands through; MainCoordinator sets its navigator on this holder.
     */
    private final com.github.terrakok.cicerone.Cicerone<AppRouter> appCicerone =
            com.github.terrakok.cicerone.Cicerone.create(new AppRouter());

    /**
     * Each module instance owns one Cicerone, so the router and holder below belong to that
     * activity alone.
     */
    public NavigationModule() {
        cicerone = Cicerone.create(new GarlaVelRouter());
    }

    /**
     * Comes from the same Cicerone as router(). Commands from that router reach the navigator set
     * on this holder.
     */
    @Provides
    @ActivityScope
    NavigatorHolder navigatorHolder() {
        return cicerone.getNavigatorHolder();
    }

    @Provides
    @ActivityScope
    GarlaVelRouter router() {
        return cicerone.getRouter();
    }

    @Provides
    @ActivityScope
    AppRouter appRouter() {
        return appCicerone.getRouter();
    }

    @Provides
    @ActivityScope
    com.github.terrakok.cicerone.NavigatorHolder appNavigatorHolder() {
        return appCicerone.getNavigatorHolder();
    }
}
