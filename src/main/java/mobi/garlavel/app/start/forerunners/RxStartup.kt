package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.start.Startup
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import mobi.garlavel.util.rx.GarlaVelSchedulers

/**
 * Sets up the app's schedulers (GarlaVelSchedulers) and installs the handler for errors Rx cannot
 * deliver (a failure after the subscriber went away), which would otherwise crash the app.
 */
class RxStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        GarlaVelSchedulers.setupSchedulers()
        RxJavaPlugins.setErrorHandler { error ->
            val cause = if (error is UndeliverableException) error.cause ?: error else error
            // Network failures and interruptions after disposal are expected and dropped.
            if (cause is IOException || cause is InterruptedException) {
                return@setErrorHandler
            }
            SoftAssert.fail(cause)
        }
    }
}
