package mobi.garlavel.app.start.regular

import android.app.Application
import co.`milavia`.start.Startup
import java.io.File

/**
 * Deletes the report files an old ad SDK left in the app's files folder; the SDK is no longer
 * part of the app, so nothing reads or sends them.
 */
class MMSDKReportCleanerStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        File(application.filesDir, REPORTS_DIR).takeIf { it.exists() }?.deleteRecursively()
    }

    private companion object {
        const val REPORTS_DIR = "mmsdk"
    }
}
