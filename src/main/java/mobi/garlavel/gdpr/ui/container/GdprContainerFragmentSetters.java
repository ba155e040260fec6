/*
 * Static setters store six collaborators in GdprContainerFragment's fields, one per method, each
 * written as given with no checks. They cover the coordinator, fragment factory and analytics, an
 * activity-to-GdprFragmentMethods function, a Cicerone NavigatorHolder and a Router.
 */
package mobi.garlavel.gdpr.ui.container;

import androidx.appcompat.app.AppCompatActivity;

import gdprflow.GdprCoordinator;

import fragments.FragmentFactory;

import gdpranalytics.GdprAnalytics;

import com.github.terrakok.cicerone.NavigatorHolder;

import kotlin.jvm.functions.Function1;

import gdprmethods.GdprFragmentMethods;

import routing.Router;

public final class GdprContainerFragmentSetters
{
    public static void setCoordinator(GdprContainerFragment instance, GdprCoordinator value)
    {
        instance.coordinator = value;
    }

    public static void setFragmentFactory(GdprContainerFragment instance, FragmentFactory value)
    {
        instance.fragmentFactory = value;
    }

    public static void setGdprAnalytics(GdprContainerFragment instance, GdprAnalytics value)
    {
        instance.gdprAnalytics = value;
    }

    /**
     * The provider is a Kotlin Function1, so it can be passed as a lambda that takes the host
     * AppCompatActivity and returns its GdprFragmentMethods.
     */
    public static void setFragmentMethodsProvider(GdprContainerFragment instance, Function1<AppCompatActivity, GdprFragmentMethods> value)
    {
        instance.mGdprFragmentMethodsProvider = value;
    }

    /**
     * The holder is Cicerone's NavigatorHolder, set alongside the router in the next setter.
     */
    public static void setNavigatorHolder(GdprContainerFragment instance, NavigatorHolder value)
    {
        instance.navigatorHolder = value;
    }

    public static void setRouter(GdprContainerFragment instance, Router value)
    {
        instance.router = value;
    }
}
