package mobi.garlavel.app.installation

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Keeps what the installation is known by across starts: the hash of its secure id (empty until
 * the installation has one).
 */
@Singleton
class InstallationRepository @Inject constructor(
    private val prefs: Prefs
) {
    var secureIdInstHash: String
        get() = prefs.getString(KEY_SECURE_ID_INST_HASH, "") ?: ""
        set(value) {
            prefs.putString(KEY_SECURE_ID_INST_HASH, value)
        }

    private companion object {
        const val KEY_SECURE_ID_INST_HASH = "mobi.garlavel.app.installation.SECURE_ID_INST_HASH"
    }
}
