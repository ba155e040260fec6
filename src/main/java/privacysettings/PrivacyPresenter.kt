package privacysettings

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.profile.settings.common.privacy.PrivacyFragment
import mobi.garlavel.profile.settings.privacy.PrivacyLocationPresenter

/**
 * Drives the privacy settings screen. Its layout holds the location switch and its hint, which
 * [PrivacyLocationPresenter] runs on the fragment's view.
 */
class PrivacyPresenter @Inject constructor(
    private val locationPresenter: PrivacyLocationPresenter
) {

    fun attach(fragment: PrivacyFragment, args: Bundle?) {
        locationPresenter.attach(fragment.requireView(), args ?: Bundle())
    }

    fun detach() {
        locationPresenter.detach()
    }

    /**
     * The screen has nothing of its own to close first, so back is left to the fragment.
     */
    fun onBackPressed(): Boolean = false
}
