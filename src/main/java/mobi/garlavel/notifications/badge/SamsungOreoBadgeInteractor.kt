/*
 * Sets the app icon badge on Samsung launchers by sending the launcher's badge-count broadcast,
 * which names the app's launch activity. The launch component is resolved once, when the object is
 * created. Each showBadge call then checks the API level and the installed home apps. It returns
 * true only when the broadcast was sent.
 */
package mobi.garlavel.notifications.badge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

class SamsungOreoBadgeInteractor(private val context: Context) : NotificationBadgeInteractor {

    private val packageManager = context.packageManager

    /**
     * Stays null when the package has no launch intent, and then showBadge never broadcasts.
     */
    private val launcherComponent = run {
        val launchIntent = packageManager.getLaunchIntentForPackage(context.packageName)
        launchIntent?.component
    }

    private fun isSamsungLauncherDefault(): Boolean {
        // Returns false below Android O. Otherwise it returns true when any activity answering the
        // HOME intent belongs to the Samsung launcher package.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val query =
            context.packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
            }, PackageManager.MATCH_DEFAULT_ONLY)
        return query.any { it.activityInfo.packageName == SAMSUNG_LAUNCHER }
    }

    private fun sendBadgeBroadcast(count: Int, componentName: ComponentName) {
        val intent = Intent("com.sec.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count_package_name", componentName.packageName)
        intent.putExtra("badge_count_class_name", componentName.className)
        intent.putExtra("badge_count", count)

        context.sendBroadcast(intent)
    }

    override fun showBadge(count: Int): Boolean {
        launcherComponent.let {
            // Returns false without a launch component or a Samsung home app, so nothing is sent.
            if (it == null) return false
            return if (isSamsungLauncherDefault()) {
                sendBadgeBroadcast(count, it)
                true
            } else {
                false
            }
        }
    }

    companion object {

        private const val SAMSUNG_LAUNCHER = "com.sec.android.app.launcher"
    }
}
