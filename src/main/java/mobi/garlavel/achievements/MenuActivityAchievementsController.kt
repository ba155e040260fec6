package mobi.garlavel.achievements

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.achievements.popups.AchievementsPopupController
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.notifications.handlers.achievements.IAchievementsNotificationHandler

/**
 * The achievement popups of the main screen: while it is resumed, pushes about achievements show
 * their popups over it, and a popup its intent carries is shown once.
 */
@ActivityScope
class MenuActivityAchievementsController @Inject constructor(
    private val activity: Activity,
    private val popupController: AchievementsPopupController,
    private val notificationHandler: IAchievementsNotificationHandler,
    private val achievementsSystemCriterion: AchievementsSystemCriterion
) : DefaultLifecycleObserver {

    init {
        (activity as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!achievementsSystemCriterion.isEnabled) return
        notificationHandler.attach(popupController)
        // The popup the intent carries is seen now, so its system notice goes.
        AchievementsPopupController.readIntent(activity.intent)?.let { notificationHandler.onPopupViewed(it.id) }
        popupController.handleIntent(activity.intent)
    }

    override fun onPause(owner: LifecycleOwner) {
        notificationHandler.detach()
    }
}
