package mobi.garlavel.achievements.popups

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.achievements.model.UserAchievementsViewModel
import mobi.garlavel.achievements.model.entities.UserAchievementsWithRating
import mobi.garlavel.achievements.model.entities.isLocked
import mobi.garlavel.achievements.popups.achievement.AchievementBottomSheetFragment
import mobi.garlavel.achievements.popups.levelup.LevelUpBottomSheetFragment
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * Shows the popup announcing a new achievement or a level up over the current activity, once the
 * user's achievements and rating are loaded. The returned LiveData reports the popup as loading
 * until it shows, then as success; a failed load or an achievement or level the user has not got
 * shows no popup and ends in an error or empty state.
 */
class AchievementsPopupController @Inject constructor(
    private val activity: Activity,
    private val viewModel: UserAchievementsViewModel
) {

    private var sheet: DialogFragment? = null
    private var loads = 0

    private fun show(userId: String?, sheetFor: (UserAchievementsWithRating) -> DialogFragment?): LiveData<Resource<String>>? {
        if (activity.isFinishing || userId == null) return null
        val state = MutableLiveData<Resource<String>>(Resource.loading(null))
        val tag = "$POPUP_TAG.${++loads}"
        val data = viewModel.getUserAchievements(tag)
        data.observeForever(object : Observer<Resource<UserAchievementsWithRating>> {
            override fun onChanged(resource: Resource<UserAchievementsWithRating>?) {
                if (Resource.isLoading(resource)) return
                data.removeObserver(this)
                viewModel.clearByTag(tag)
                val sheet = resource?.data?.let(sheetFor)
                if (sheet == null || activity.isFinishing) {
                    // A failed load keeps its error; an id the user has not got ends empty.
                    state.value = if (Resource.isError(resource)) Resource.error(null, resource?.error) else Resource.empty(null)
                    return
                }
                show(sheet)
                state.value = Resource.success(null)
            }
        })
        viewModel.loadUserAchievements(tag, userId)
        return state
    }

    private fun show(sheet: DialogFragment) {
        this.sheet?.dismissAllowingStateLoss()
        sheet.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@AchievementsPopupController.sheet === sheet) this@AchievementsPopupController.sheet = null
            }
        })
        this.sheet = sheet
        sheet.show((activity as FragmentActivity).supportFragmentManager, POPUP_TAG)
    }

    fun showLevelUp(
        levelId: String,
        userId: String?,
        showShare: Boolean,
        fromNews: Boolean
    ): LiveData<Resource<String>>? = show(userId) { loaded ->
        // The user has got the levels up to the rating's current one.
        levelId.toIntOrNull()?.takeIf { it <= (loaded.userRating.data?.currentLevel ?: 0) }
            ?.let { LevelUpBottomSheetFragment.newInstance(levelId) }
    }

    fun showAchievement(
        achievementId: String,
        userId: String,
        isOwnProfile: Boolean,
        showShare: Boolean,
        fromNews: Boolean,
        fromNotification: Boolean
    ): LiveData<Resource<String>>? = show(userId) { loaded ->
        loaded.userAchievements.data?.firstOrNull { it.id == achievementId && !isLocked(it) }
            ?.let { AchievementBottomSheetFragment.newInstance(it.typeAchievement.actionText ?: it.id) }
    }

    /**
     * Shows the popup an intent carries, if any, and drops it from the intent so it shows once.
     */
    fun handleIntent(intent: Intent?) {
        val data = readIntent(intent) ?: return
        intent?.removeExtra(EXTRA_POPUP_DATA)
        when (data.type) {
            AchievementPopupType.NEW_ACHIEVEMENT ->
                showAchievement(data.id, data.userId, true, data.showShare, false, data.fromNotification)
            AchievementPopupType.LEVEL_UP ->
                showLevelUp(data.id, data.userId, data.showShare, false)
        }
    }

    companion object {
        private const val POPUP_TAG = "mobi.garlavel.achievements.popups.POPUP"
        private const val EXTRA_POPUP_DATA = "mobi.garlavel.achievements.popups.POPUP_DATA"

        @JvmStatic
        fun fillIntent(data: IntentPopupData, intent: Intent) {
            intent.putExtra(EXTRA_POPUP_DATA, data)
        }

        @JvmStatic
        fun readIntent(intent: Intent?): IntentPopupData? =
            intent?.getSerializableExtra(EXTRA_POPUP_DATA) as? IntentPopupData
    }
}
