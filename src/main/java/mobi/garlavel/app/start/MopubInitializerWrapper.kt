package mobi.garlavel.app.start

import android.app.Application
import ads.config.DefaultSdkInitializerFactory
import co.`milavia`.bricks.SoftAssert
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Starts the ad mediation SDK once per process, in the background; a failure is only reported.
 */
@Singleton
class MopubInitializerWrapper @Inject constructor(
    private val application: Application
) {

    private var initDisposable: Disposable? = null

    @Synchronized
    fun init() {
        if (initDisposable != null) {
            return
        }
        initDisposable = DefaultSdkInitializerFactory.createDefaultInitializer(application)
            .runInitialization()
            .subscribe({}, { SoftAssert.fail(it) })
    }
}
