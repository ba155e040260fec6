package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.start.Startup

/**
 * Makes the intents monitor exist before the first activity (or the ad SDK's full screen
 * activities) starts an intent, so the interceptors registered later see every one.
 */
class MopubIntentMonitorStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        IntentsMonitor.getInstance()
    }
}
