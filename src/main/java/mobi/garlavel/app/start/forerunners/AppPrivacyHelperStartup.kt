/*
 * Main-process startup that builds a privacy controller from the factory in the application's
 * service locator and passes it to AppPrivacyHelper.
 */
package mobi.garlavel.app.start.forerunners

import co.`milavia`.start.Startup
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import mobi.garlavel.privacy.AppPrivacyHelper

class AppPrivacyHelperStartup(private val garlaVelApplication: GarlaVelApplication) :
    MainProcessOnlyStartup(garlaVelApplication) {

    override suspend fun initializeInMainProcess() {
        AppPrivacyHelper.setup(garlaVelApplication.appServiceLocator.mPrivacyControllerFactory.createPrivacyController())
    }

    /**
     * Declared so that PrefsStartup and RxStartup finish before this step runs.
     */
    override val dependencies: List<Class<out Startup>> = listOf(PrefsStartup::class.java, RxStartup::class.java)
}
