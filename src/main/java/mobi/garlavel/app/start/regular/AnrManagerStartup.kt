/*
 * Checks the last app exit reason for an ANR through AnrManager, but only when SdkUtil.geR()
 * returns true; otherwise it does nothing.
 */
package mobi.garlavel.app.start.regular

import android.app.Application
import co.`milavia`.bricks.utils.SdkUtil
import co.`milavia`.start.Startup
import mobi.garlavel.app.stability.AnrManager

class AnrManagerStartup(private val application: Application) : Startup {
    override suspend fun initialize() {
        if (SdkUtil.geR()) {
            AnrManager(application).checkLastAppExitReasonForAnr()
        }
    }
}
