package app.placeholder

import android.app.Activity
import android.app.Application
import mobi.garlavel.di.Injector
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.AppComponent
import mobi.garlavel.interstitial.onstart.InterstitialSeparatedActivity
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity

/**
 * Static access to the dependency graph for classes Dagger does not create (services,
 * receivers, activities injecting themselves): the application component installed at start,
 * and the component of a running activity.
 */
object ActivityInjector {

    private lateinit var appComponent: AppComponent

    /**
     * Called once by the application before anything is injected.
     */
    @JvmStatic
    fun install(application: Application, component: AppComponent) {
        appComponent = component
    }

    @JvmStatic
    fun getInstance(): AppComponent = appComponent

    @JvmStatic
    fun component(): AppComponent = appComponent

    @JvmStatic
    fun getAppComponent(): AppComponent = appComponent

    /**
     * The component of a created activity; throws for an activity the graph does not know.
     */
    @JvmStatic
    fun getActivityComponent(activity: Activity): ActivityComponent =
        Injector.getActivityComponent(activity) ?: throw IllegalStateException("No component for $activity")

    @JvmStatic
    fun getMenuActivityComponent(activity: Activity): ActivityComponent = getActivityComponent(activity)

    @JvmStatic
    fun from(activity: Activity?): ActivityComponent =
        getActivityComponent(activity ?: throw IllegalStateException("No activity"))

    @JvmStatic
    fun inject(activity: ProfileSettingsActivity) {
        Injector.getOrCreateActivityComponent(activity).inject(activity)
    }

    @JvmStatic
    fun inject(activity: InterstitialSeparatedActivity) {
        getActivityComponent(activity).inject(activity)
    }
}
