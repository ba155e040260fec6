package mobi.garlavel.app.start.regular

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import app.module.Module

class LeakCanaryManagerStartup(
    private val application: GarlaVelApplication
) : MainProcessOnlyStartup(application) {

    override val dependencies: List<Class<out Module>> = listOf(AppInitStartup::class.java)

    /**
     * Depends on AppInitStartup so appComponent exists. The init is switched to the main thread.
     */
    override suspend fun performInitialize() {
        withContext(Dispatchers.Main) {
            application.appComponent.leakCanaryManager.init()
        }
    }
}
