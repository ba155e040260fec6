/*
 * Handles the app's install referrer once at startup, lazily and only in the main process, after
 * AcceptedInstallationStartup. The framework builds InstallReferrerInit through the passed
 * factory. Its performInit checks a remote feature flag and, when the flag is on, runs the
 * referrer handling on the IO dispatcher.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import ads.config.FeatureRegistry
import coroutines.CoroutineDispatchers
import initializer.StartupInit
import javax.inject.Provider
import kotlinx.coroutines.withContext
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import referrer.InstallReferrerManager
import co.`milavia`.start.Startup

class GoogleInstallReferrerStartup(
    context: Context,
    init: () -> InstallReferrerInit
) : LazyMainProcessOnlyStartup(context = context, initializer = init) {

    class InstallReferrerInit(
        private val installReferrerManager: Provider<InstallReferrerManager>,
        private val dispatchersProvider: CoroutineDispatchers
    ) : StartupInit {
        /**
         * When the flag is off this returns at once, and the manager is never requested from its
         * Provider.
         */
        override suspend fun performInit() {
            if (!FeatureRegistry.config.isInstallReferrerEnabled()) return
            // Switching to the IO dispatcher keeps handleReferrer off the calling thread, and the
            // call suspends until it finishes.
            withContext(dispatchersProvider.io()) {
                installReferrerManager.get().handleReferrer()
            }
        }
    }

    override val priority: Startup.Priority = Startup.Priority.PRIORITY_MEDIUM
    override val dependencies: List<Class<out Startup>> = listOf(AcceptedInstallationStartup::class.java)
}
