package mobi.garlavel.achievements.popups

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.achievements.popups.achievement.AchievementBottomSheetFragment
import mobi.garlavel.achievements.popups.levelup.LevelUpBottomSheetFragment
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * Shows the popup announcing a new achievement or a level up over the current activity. The
 * returned LiveData reports the popup as loading while it is up and as done once it is closed.
 */
class AchievementsPopupController @Inject constructor(
    private val activity: Activity
) {

    private var sheet: DialogFragment? = null

    private fun show(sheet: DialogFragment): LiveData<Resource<String>>? {
        if (activity.isFinishing) return null
        this.sheet?.dismissAllowingStateLoss()
        val state = MutableLiveData<Resource<String>>(Resource.loading(null))
        sheet.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@AchievementsPopupController.sheet === sheet) this@AchievementsPopupController.sheet = null
                state.value = Resource.success(null)
            }
        })
        this.sheet = sheet
        sheet.show((activity as FragmentActivity).supportFragmentManager, POPUP_TAG)
        return state
    }

    fun showLevelUp(
        levelId: String,
        userId: String?,
        showShare: Boolean,
        fromNews: Boolean
    ): LiveData<Resource<String>>? = show(LevelUpBottomSheetFragment())

    fun showAchievement(
        achievementId: String,
        userId: String,
        isOwnProfile: Boolean,
        showShare: Boolean,
        fromNews: Boolean,
        fromNotification: Boolean
    ): LiveData<Resource<String>>? = show(AchievementBottomSheetFragment())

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
