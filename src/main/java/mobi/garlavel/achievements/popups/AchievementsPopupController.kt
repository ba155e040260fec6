package mobi.garlavel.achievements.popups

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * Shows the popup announcing a new achievement or a level up over the current activity. The
 * returned LiveData reports the popup as loading while it is up and as done once it is closed.
 */
class AchievementsPopupController @Inject constructor(
    private val activity: Activity
) {

    private var dialog: AlertDialog? = null

    private fun show(titleRes: Int, messageRes: Int): LiveData<Resource<String>>? {
        if (activity.isFinishing) return null
        dialog?.dismiss()
        val state = MutableLiveData<Resource<String>>(Resource.loading(null))
        dialog = AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                dialog = null
                state.value = Resource.success(null)
            }
            .show()
        return state
    }

    fun showLevelUp(
        levelId: String,
        userId: String?,
        showShare: Boolean,
        fromNews: Boolean
    ): LiveData<Resource<String>>? = show(
        R.string.achievements_popup_level_up_title,
        R.string.achievements_popup_level_up_text
    )

    fun showAchievement(
        achievementId: String,
        userId: String,
        isOwnProfile: Boolean,
        showShare: Boolean,
        fromNews: Boolean,
        fromNotification: Boolean
    ): LiveData<Resource<String>>? = show(
        R.string.achievements_popup_new_achievement_title,
        R.string.achievements_popup_new_achievement_text
    )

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
