package mobi.garlavel.ads.antifraud.domain

import javax.inject.Inject
import mobi.garlavel.ads.antifraud.DigestAlgorithms
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.installation.InstallationRepository
import mobi.garlavel.rest.protective.ProtectiveMediaServiceInterface
import mobi.garlavel.secretKeeper.SecretKeeper
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * The ad protection's requests to its service, made for this installation and session. The
 * protection service is not rebuilt here (see ProtectiveAdControllerImpl): nothing asks this
 * interactor for a request, so it only holds what it is made with.
 */
class ProtectiveInteractor @Inject constructor(
    private val protectiveMediaService: ProtectiveMediaServiceInterface,
    private val appInstallationManager: AppInstallationManager,
    private val installationRepository: InstallationRepository,
    private val authSessionManager: AuthSessionManager,
    private val digestAlgorithms: DigestAlgorithms,
    private val secretKeeper: SecretKeeper,
)
