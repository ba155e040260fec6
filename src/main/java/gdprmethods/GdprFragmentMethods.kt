package gdprmethods

import fragmentmethods.FragmentMethods
import io.reactivex.disposables.Disposable
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.isPassed

/**
 * What the GDPR container does while it lives: once GDPR is answered (accepted, or no longer
 * applying), it calls [onGdprPassed].
 */
class GdprFragmentMethods(
    private val privacyController: PrivacyController,
    private val onGdprPassed: () -> Unit
) : FragmentMethods {

    private var subscription: Disposable? = null

    override fun attach() {
        subscription?.dispose()
        subscription = privacyController.getPrivacyState()
            .filter { it.gdpr.isPassed() }
            .take(1)
            .subscribe { onGdprPassed() }
    }

    override fun detach() {
        subscription?.dispose()
        subscription = null
    }

    /**
     * The type this container asks consent for.
     */
    val privacyType: PrivacyType
        get() = PrivacyType.GDPR
}
