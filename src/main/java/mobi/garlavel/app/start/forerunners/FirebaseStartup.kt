package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.start.Startup
import com.google.firebase.FirebaseApp

/**
 * Sets up Firebase, which analytics and the crash trackers report through.
 */
class FirebaseStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        FirebaseApp.initializeApp(application)
    }
}
