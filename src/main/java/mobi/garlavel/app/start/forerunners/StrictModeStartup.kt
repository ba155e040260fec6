/*
 * Starts strict mode through the service locator's manager in the main process; a manager that
 * keeps the interface default does nothing.
 */
package mobi.garlavel.app.start.forerunners

import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup

class StrictModeStartup(private val application: GarlaVelApplication) : MainProcessOnlyStartup(application) {

    override suspend fun initializeInMainProcess() {
        application.appServiceLocator.strictModeManager.startStrictMode()
    }
}
