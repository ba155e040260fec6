/*
 * Moves the stored installation hash onto the logged-in account on the server, once per
 * installation. performInit reads the login state and a boolean pref that defaults to true. A
 * logged-out user only clears the flag. A logged-in user fetches the installation hash,
 * Base64-encodes it and sends it, and the flag is cleared only when a response arrives. Errors are
 * swallowed, so the flag stays set and the migration is tried again on the next start.
 */
package mobi.garlavel.app.start.regular.installation

import android.util.Base64
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.forerunners.PrefsStartup
import mobi.garlavel.app.start.regular.AuthSessionManagerStartup
import mobi.garlavel.app.start.regular.DIStartup
import mobi.garlavel.app.start.regular.OnAppCreatedStartup
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager

class InstallationMigrationStartup(
    init: () -> Init
) : LazyStartup(init) {

    /**
     * Init reads Prefs and AuthSessionManager, so the DI, app-created, auth-session and prefs
     * startups must run before it.
     */
    override val dependencies: List<Class<out Startup>> = listOf(
        DIStartup::class.java,
        OnAppCreatedStartup::class.java,
        AuthSessionManagerStartup::class.java,
        PrefsStartup::class.java
    )

    class Init @Inject constructor(
        private val prefs: Prefs,
        private val authSessionManager: AuthSessionManager,
        private val appInstallationManager: Lazy<AppInstallationManager>
    ) : LazyStartup.Initialization {

        override suspend fun performInit() {
            val loggedIn = authSessionManager.isUserLoggedIn()
            val needToMigrate = prefs.getBoolean("mobi.garlavel.app.Prefs.INSTALLATION_NEED_TO_MIGRATE", true)
            // When the flag is already false, neither branch runs, so a finished migration is
            // never repeated.
            if (!loggedIn && needToMigrate) {
                prefs.putBoolean("mobi.garlavel.app.Prefs.INSTALLATION_NEED_TO_MIGRATE", false)
            } else if (loggedIn && needToMigrate) {
                // Lazy builds AppInstallationManager only when a logged-in user needs the
                // migration. switchMap drops an unfinished request if another hash is emitted.
                appInstallationManager.get()
                    .fetchedInstallationRx
                    .switchMap(::migrateInstallationHash)
                    .exSubscribe(::onMigrationResponse, Functions.emptyConsumer())
            }
        }

        private fun migrateInstallationHash(installationHash: String): Observable<RestResponse<Void>> {
            // NO_WRAP keeps the encoded hash on one line, with no trailing newline.
            val encodedHash = Base64.encodeToString(installationHash.toByteArray(), Base64.NO_WRAP)
            return GarlaVelRestRequestRx.Installation.migrateInstHashForAuthorized(encodedHash)
        }

        private fun onMigrationResponse(response: RestResponse<Void>) {
            prefs.putBoolean("mobi.garlavel.app.Prefs.INSTALLATION_NEED_TO_MIGRATE", false)
        }
    }
}
