package mobi.garlavel.forceupdate

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.gallery.FeaturedFragment
import mobi.garlavel.gallery.recommended.RecommendedFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.popup.PopupCriterion
import mobi.garlavel.terms.model.UserUISessionDataManager

/**
 * The force-update popup shows on the feed screens while an update is asked for, at most once a
 * session, until the user answers it.
 */
class ForceUpdatePopupCriterion @Inject constructor(
    private val userUISessionDataManager: UserUISessionDataManager,
    private val forceUpdatePopupPrefsRepository: ForceUpdatePopupPrefsRepository,
    private val forceUpdateCriterion: ForceUpdateCriterion
) : PopupCriterion {

    override fun canShowPopup(): Observable<Boolean> = Observable.fromCallable { isShouldShowPopup }

    /**
     * The screens of the old gallery that host the popup.
     */
    fun isFragmentSupported(fragment: Fragment): Boolean =
        fragment is FeaturedFragment || fragment is RecommendedFragment

    /**
     * The screen of the new gallery that hosts the popup.
     */
    fun isFragmentSupportedNewGallery(fragment: Fragment): Boolean = fragment is NewFeaturedFragment

    val isShouldShowPopup: Boolean
        get() = forceUpdateCriterion.isForceUpdateEnabled() &&
                !userUISessionDataManager.isForceUpdatePopupShown &&
                forceUpdatePopupPrefsRepository.isShouldShowPopup
}
