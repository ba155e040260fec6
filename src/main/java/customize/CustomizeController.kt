package customize

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import customizeview.CustomizeView
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.gdpr.IabConsentStringRepository
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData

/**
 * Lets the user pick the GDPR purposes one by one: the choices start from the vendor list, and
 * saving stores the consent string and accepts GDPR.
 */
class CustomizeController(private val privacyController: PrivacyController) {

    private var notifications: GvlNotificationData? = null

    /**
     * Bound until the lifecycle is destroyed.
     */
    fun bind(view: CustomizeView, lifecycle: Lifecycle) {
        val disposables = CompositeDisposable()
        notifications?.let(view::render)
        if (notifications == null) {
            disposables.add(
                privacyController.loadGvl()
                    .filter { it.hasData() }
                    .take(1)
                    .subscribe { result ->
                        val data = GvlNotificationData.of(result.data)
                        notifications = data
                        view.render(data)
                    }
            )
        }
        view.setOnSaveClickListener { save() }
        lifecycle.doOnDestroy {
            disposables.dispose()
            view.setOnSaveClickListener(null)
        }
    }

    private fun save() {
        val data = notifications ?: return
        IabConsentStringRepository.storeAccepted(data)
        privacyController.onAccept(PrivacyType.GDPR)
    }
}
