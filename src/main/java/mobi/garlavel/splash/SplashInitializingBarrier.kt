/*
 * Reports the app startup state the splash screen waits on. status completes once the controller's
 * wait for SplashStartup returns. value names the still-processing startup that ranks earliest in
 * SplashStartup's dependency list.
 */
package mobi.garlavel.splash

import co.`milavia`.start.Startup
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import mobi.garlavel.app.start.AppStartupController
import mobi.garlavel.app.start.regular.SplashStartup
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class SplashInitializingBarrier @Inject constructor(
    private val mAppStartupController: AppStartupController
) {

    // The processing startup that comes first in the splash startup's dependency order
    val value: Class<out Startup>?
        get() = runBlocking {
            // runBlocking blocks the calling thread until the controller returns its list.
            val startups = mAppStartupController.getProcessingStartups()
            // indexOf gives -1 for a startup absent from the list, so such a startup ranks first;
            // the result is null when nothing is processing.
            return@runBlocking startups.minByOrNull { SplashStartup.startupDependencies.indexOf(it) }
        }

    fun status(): Completable {
        // rxCompletable is cold, so each subscription starts its own wait.
        return rxCompletable {
            mAppStartupController.waitFor(listOf(SplashStartup::class.java))
        }
    }
}
