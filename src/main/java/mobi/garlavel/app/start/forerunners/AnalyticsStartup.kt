/*
 * Sets up the analytics wrapper with the application, in the main process only; listing
 * FirebaseStartup as a dependency makes it run after Firebase setup.
 */
package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.start.Startup
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup

class AnalyticsStartup(private val application: Application) :
    MainProcessOnlyStartup(application) {

    override suspend fun initializeInMainProcess() {
        AnalyticsWrapper.setup(application)
    }

    override val dependencies: List<Class<out Startup>> = listOf(FirebaseStartup::class.java)
}
