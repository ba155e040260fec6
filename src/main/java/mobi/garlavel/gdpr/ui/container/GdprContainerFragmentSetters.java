package mobi.garlavel.gdpr.ui.container;

import androidx.appcompat.app.AppCompatActivity;

import router.callbacks.RouterCallbacks;

import fragments.FragmentFactory;

import gdpranalytics.GdprAnalytics;

import jo.j_2;

import kotlin.jvm.functions.Function1;

import fragmentmethods.FragmentMethods;

import routing.Router;

/**
 * Static injectors that write GdprContainerFragment fields directly. Nothing is checked for null,
 * so whatever is passed is stored as is.
 */
public final class GdprContainerFragmentSetters
{
    public static void setCoordinator(GdprContainerFragment instance, RouterCallbacks value)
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
     * Stores a function from activity to FragmentMethods rather than a single instance.
     */
    public static void setFragmentMethodsProvider(GdprContainerFragment instance, Function1<AppCompatActivity, FragmentMethods> value)
    {
        instance.fragmentMethodsProvider = value;
    }

    public static void setNavigatorHolder(GdprContainerFragment instance, j_2 value)
    {
        instance.navigatorHolder = value;
    }

    public static void setRouter(GdprContainerFragment instance, Router value)
    {
        instance.router = value;
    }
}
