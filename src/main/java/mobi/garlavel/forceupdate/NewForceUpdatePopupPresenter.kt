package mobi.garlavel.forceupdate

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.terms.model.UserUISessionDataManager

/**
 * The force-update popup on the screens of the new gallery.
 */
class NewForceUpdatePopupPresenter @Inject constructor(
    activity: FragmentActivity,
    navigator: ForceUpdateNavigator,
    appFeaturesHelper: GarlaVelAppFeaturesHelper,
    userUISessionDataManager: UserUISessionDataManager,
    prefsRepository: ForceUpdatePopupPrefsRepository
) : ForceUpdatePopupPresenter(activity, navigator, appFeaturesHelper, userUISessionDataManager, prefsRepository)
