/*
 * Application entry point that builds its injector and dependencies during construction and hands
 * lifecycle work to an AppDelegate. The companion's init runs once when the class loads, before
 * any instance exists, and ends by starting Bootstrap. Construction then runs the property
 * initializers in declared order, injector before dependencies. The init block follows and
 * installs activity injection and the assertion handlers. onCreate publishes instance and attaches
 * the delegate before super.onCreate, and WorkManager gets its configuration through
 * Configuration.Provider.
 */
package mobi.garlavel.app

import android.os.Build
import androidx.work.Configuration
import delegates.AppDelegate
import dependencies.AppDependencies
import di.Injector
import app.executors2.ThreadPools
import helpers.TimeFormatter
import javax.inject.Inject
import javax.inject.Provider
import app.placeholder.ActivityInjector
import lifecycle.LifecycleNotifier
import logging.AppLogger
import assertions.Assertions
import crash.CrashReporter
import memory.MemoryEventsNotifier
import mobi.garlavel.analytics.system.memory.IMemoryEventsNotifier
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.app.start.AppStartupController
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.os.SafeStartApplication
import reporting.AssertionReporter
import startup.Bootstrap

open class GarlaVelApplication : SafeStartApplication(), Configuration.Provider {

    /**
     * Created in onCreate and cleared in onTerminate; it is null outside that span, so every use
     * goes through ?.
     */
    protected open var appDelegate: AppDelegate? = null

    lateinit var memoryEventsNotifier: Provider<MemoryEventsNotifier>

    lateinit var lifecycleNotifier: Provider<LifecycleNotifier>

    /**
     * The app's startups; set by AppDelegate.attach, read by the graph (AppModule).
     */
    lateinit var mAppStartupController: AppStartupController

    /**
     * Written by GarlaVelApplication_MembersInjector when AppDelegate.attach injects the application.
     */
    @Inject
    @JvmField
    var mApplicationController: ApplicationController? = null

    @Inject
    @JvmField
    var mMemoryEventsNotifier: IMemoryEventsNotifier? = null

    /**
     * Built from an overridable factory during construction, so an override runs before the
     * subclass's own fields are initialized.
     */
    open val injector: Injector = createInjector()

    /**
     * Must stay declared after injector, because createDependencies reads injector and an earlier
     * position would read it before it is set.
     */
    open val dependencies: AppDependencies = createDependencies()

    /**
     * The services the startups need before dependency injection is ready; built on first use.
     */
    open val appServiceLocator: AppServiceLocator by lazy { AppServiceLocator(this) }

    /**
     * Declared after both properties because initLibraries reads injector.
     */
    init {
        initLibraries()
        registerErrorHandlers()
    }

    private fun logAssertionError(assertionError: AssertionError) {
        CrashReporter.tag("Assert").error(assertionError, "")
        AssertionReporter.report(assertionError)
    }

    private fun logSoftAssertionError(assertionError: AssertionError) {
        CrashReporter.tag("SoftAssert").warning(assertionError, "")
        AssertionReporter.report(assertionError)
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setExecutor(ThreadPools.executor()).setMinimumLoggingLevel(3).build()

    protected open fun createInjector(): Injector {
        return Injector(this)
    }

    protected open fun createDependencies(): AppDependencies {
        return AppDependencies(this, injector)
    }

    protected open fun createAppDelegate(): AppDelegate {
        return AppDelegate(this, injector, dependencies)
    }

    protected open fun registerErrorHandlers() {
        // Hard assertions are logged at error level under the Assert tag and soft ones as warnings
        // under SoftAssert; both also go to AssertionReporter.
        AppLogger.setHandler { logAssertionError(it) }
        Assertions.setHandler { logSoftAssertionError(it) }
    }

    override fun onCreate() {
        // Set first so that code reached from attach or onCreate can already read instance.
        instance = this
        appDelegate = createAppDelegate()
        // attach precedes super.onCreate, and the delegate's onCreate follows it.
        appDelegate?.attach()
        super.onCreate()
        appDelegate?.onCreate()
    }

    override fun onLowMemory() {
        appDelegate?.onLowMemory()
        super.onLowMemory()
    }

    override fun onTerminate() {
        appDelegate?.onTerminate()
        // The delegate receives onTerminate before detach; afterwards the field is null, so later
        // memory callbacks do nothing.
        appDelegate?.detach()
        appDelegate = null
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        appDelegate?.onTrimMemory(level)
        super.onTrimMemory(level)
    }

    protected open fun initLibraries() {
        ActivityInjector.install(this, injector.component())
    }

    companion object {
        /**
         * Reading it before the first onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: GarlaVelApplication

        init {
            // Only on API 27 is the current time formatted once here; an AssertionError from that
            // call goes to Assertions.fail instead of escaping class loading.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                try {
                    TimeFormatter.formatZoned(System.currentTimeMillis())
                } catch (e: AssertionError) {
                    Assertions.fail(e)
                }
            }
            Bootstrap.start()
        }
    }
}
