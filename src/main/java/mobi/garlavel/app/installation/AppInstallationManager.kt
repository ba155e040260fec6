package mobi.garlavel.app.installation

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * The id the backend knows this installation by. It is fetched (read from storage, or made and
 * stored on the first start) by FetchedInstallationStartup, and accepted once the user's privacy
 * choice allows talking to the backend (AcceptedInstallationStartup). Both streams replay the id
 * to late subscribers and never emit before their step.
 */
@Singleton
class AppInstallationManager @Inject constructor(
    private val prefs: Prefs,
    private val installationRepository: InstallationRepository
) {

    private val fetchedSubject = BehaviorSubject.create<String>()
    private val acceptedSubject = BehaviorSubject.create<String>()

    /**
     * Null until the installation was fetched.
     */
    val fetchedInstallation: String?
        get() = fetchedSubject.value

    /**
     * Null until the installation was accepted.
     */
    val acceptedInstallation: String?
        get() = acceptedSubject.value

    val fetchedInstallationRx: Observable<String>
        get() = fetchedSubject.hide()

    val acceptedInstallationRx: Observable<String>
        get() = acceptedSubject.hide()

    /**
     * Reads the stored id, or makes and stores one when there is none yet. Later calls give the
     * same id.
     */
    @Synchronized
    fun fetchInstallation(): String {
        fetchedSubject.value?.let { return it }
        var installationId = prefs.getString(Prefs.prefInstallationId(), null)
        if (installationId.isNullOrEmpty()) {
            installationId = createInstallationId()
            prefs.putString(Prefs.prefInstallationId(), installationId)
        }
        if (installationRepository.secureIdInstHash.isEmpty()) {
            installationRepository.secureIdInstHash = installationId
        }
        fetchedSubject.onNext(installationId)
        return installationId
    }

    /**
     * Marks the fetched installation as usable for backend calls.
     */
    @Synchronized
    fun acceptInstallation() {
        if (acceptedSubject.hasValue()) {
            return
        }
        acceptedSubject.onNext(fetchInstallation())
    }

    private fun createInstallationId(): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(UUID.randomUUID().toString().toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
