package di

import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.di.DIComponentFactory
import mobi.garlavel.di.component.AppComponent
import mobi.garlavel.lifecycle.UIAppLifecycleOwner

/**
 * The application's handle on the dependency graph. The graph itself is built on the first
 * component() call, through mobi.garlavel.di.Injector, which keeps it for the whole process.
 */
open class Injector(private val application: GarlaVelApplication) {

    protected open fun createComponentFactory(): DIComponentFactory = DIComponentFactory()

    @Synchronized
    fun component(): AppComponent {
        if (!mobi.garlavel.di.Injector.isInited()) {
            val lifecycleOwner = UIAppLifecycleOwner(application)
            lifecycleOwner.init()
            mobi.garlavel.di.Injector.init(application, lifecycleOwner, createComponentFactory())
        }
        return mobi.garlavel.di.Injector.getAppComponent()
    }
}
