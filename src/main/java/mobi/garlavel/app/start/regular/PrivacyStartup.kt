package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import mobi.garlavel.privacy.PrivacyController

/**
 * Finishes once the user's privacy choices allow the app to go on: accepted, or not applying to
 * the user. Until then the splash screen shows the privacy dialog.
 */
class PrivacyStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val privacyController: PrivacyController
    ) : Initialization {
        override suspend fun performInit() {
            privacyController.getAccepted(PrivacyController.UpdateStrategy.GET_LOCAL)
                .filter { it }
                .firstOrError()
                .await()
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
