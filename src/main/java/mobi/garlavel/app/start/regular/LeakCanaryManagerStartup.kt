package mobi.garlavel.app.start.regular

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.GarlaVelApplication
import co.`milavia`.start.Startup
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup

class LeakCanaryManagerStartup(
    private val application: GarlaVelApplication
) : MainProcessOnlyStartup(application) {

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)

    /**
     * Depends on DIStartup so the app's services exist. The init is switched to the main thread.
     */
    override suspend fun initializeInMainProcess() {
        withContext(Dispatchers.Main) {
            application.appServiceLocator.leakCanaryManager.installLeakCanary()
        }
    }
}
