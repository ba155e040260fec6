/*
 * Runs in every process, unlike the main-process-only steps; after Firebase startup, it enables
 * crash trackers in the main process and disables them in any other.
 */
package mobi.garlavel.app.start.forerunners

import android.content.Context
import co.`milavia`.start.Startup
import mobi.garlavel.app.ProcessTypeProvider
import mobi.garlavel.util.crashlytics.CrashesTrackers

class CrashesStartup(private val context: Context) : Startup {
    override suspend fun initialize() {
        val isMainProcess = ProcessTypeProvider.isMainProcess(context)
        CrashesTrackers.setEnabled(isMainProcess)
    }

    override val dependencies: List<Class<out Startup>> = listOf(FirebaseStartup::class.java)
}
