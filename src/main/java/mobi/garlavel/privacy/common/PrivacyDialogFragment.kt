package mobi.garlavel.privacy.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.splash.SplashTimersController
import mobi.garlavel.terms.model.UserUISessionStorage

/**
 * Base of the full-screen privacy dialogs. The splash timers wait while a dialog is up; it cannot
 * be cancelled, only answered.
 */
abstract class PrivacyDialogFragment : DialogFragment() {

    @Inject
    lateinit var dialogController: PrivacyDialogController

    @Inject
    lateinit var splashTimersController: SplashTimersController

    @Inject
    lateinit var screenCriterion: PrivacyScreenCriterion

    @Inject
    lateinit var analyticsTracker: PrivacyAnalyticsTracker

    @Inject
    lateinit var userUISessionStorage: UserUISessionStorage

    /**
     * Cleared when the view goes.
     */
    protected val disposables = CompositeDisposable()

    abstract val dialogType: PrivacyType

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        splashTimersController.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_GarlaVel_Dialog_Fullscreen)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Counted once per dialog, not again when it is recreated.
        if (savedInstanceState == null) {
            dialogController.onViewed(dialogType)
        }
        dialogController.wasPrivacyDialogShown = true
        userUISessionStorage.put(UserUISessionStorage.PRIVACY_SHOWN, true)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        splashTimersController.start()
    }

    /**
     * Shows the dialog at once, unless one with this tag is already shown or the activity's state
     * is saved.
     */
    fun showNowIfNeeded(activity: FragmentActivity, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        showNow(fragmentManager, tag)
    }

    companion object {
        const val TAG = "mobi.garlavel.gdpr.PrivacyDialogFragment.TAG"
    }
}
