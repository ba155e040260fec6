/*
 * Holds the app-wide service objects tied to one Application. Each is built lazily on first read
 * and reused after that, and each property is open so a subclass can supply another object.
 */
package mobi.garlavel.di.service

import android.app.Application
import mobi.garlavel.app.leakcanary.ILeakCanaryManager
import mobi.garlavel.app.leakcanary.LeakCanaryManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.IStrictModeManager
import mobi.garlavel.app.start.StrictModeManager
import mobi.garlavel.di.DIComponentFactory
import mobi.garlavel.lifecycle.UIAppLifecycleOwner
import mobi.garlavel.privacy.PrivacyControllerFactory
import mobi.garlavel.privacy.PrivacyControllerFactoryImpl

open class AppServiceLocator(private val application: Application) {

    /**
     * The Kotlin lazy default is synchronized, so concurrent first reads still create only one
     * instance.
     */
    open val uiAppLifecycleOwner: UIAppLifecycleOwner by lazy {
        UIAppLifecycleOwner(application)
    }

    open val diComponentFactory: DIComponentFactory by lazy {
        DIComponentFactory()
    }

    open val mPrivacyControllerFactory: PrivacyControllerFactory by lazy {
        PrivacyControllerFactoryImpl()
    }

    /**
     * Prefs.instance() is called only when this property is first read, not when the locator is
     * constructed.
     */
    open val leakCanaryManager: ILeakCanaryManager by lazy {
        LeakCanaryManager(Prefs.instance(), application)
    }

    open val strictModeManager: IStrictModeManager by lazy {
        StrictModeManager()
    }
}
