package mobi.garlavel.notifications.badge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Sends the badge count broadcast that launchers supporting icon badges listen for. Returns false
 * when the app has no launcher activity or no receiver on the device takes the broadcast.
 */
class ShortcutBadgerBadgeInteractor(private val context: Context) : NotificationBadgeInteractor {

    private val launcherClassName: String? by lazy {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
    }

    override fun showBadge(count: Int): Boolean {
        val className = launcherClassName ?: return false
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE).apply {
            putExtra(EXTRA_BADGE_COUNT, count.coerceAtLeast(0))
            putExtra(EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(EXTRA_CLASS_NAME, className)
        }
        val receivers = context.packageManager.queryBroadcastReceivers(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (receivers.isEmpty()) return false
        context.sendBroadcast(intent)
        return true
    }

    companion object {
        private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
        private const val EXTRA_BADGE_COUNT = "badge_count"
        private const val EXTRA_PACKAGE_NAME = "badge_count_package_name"
        private const val EXTRA_CLASS_NAME = "badge_count_class_name"
    }
}
