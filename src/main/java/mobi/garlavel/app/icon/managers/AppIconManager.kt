package mobi.garlavel.app.icon.managers

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Places the app's icon on the home screen as a pinned shortcut that starts the app, where the
 * launcher accepts pinned shortcuts.
 */
class AppIconManager @Inject constructor(
    private val context: Context
) {

    fun canPlaceIcon(): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(context)

    /**
     * Asks the launcher to pin the shortcut; callback is sent once it is placed. Returns false
     * when the launcher refused the request or the app has no launch intent.
     */
    fun placeIcon(callback: IntentSender?): Boolean {
        val launchIntent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return false
        val shortcut = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(launchIntent.setAction(Intent.ACTION_MAIN))
            .build()
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, callback)
    }

    private companion object {
        const val SHORTCUT_ID = "mobi.garlavel.app.icon.SHORTCUT"
    }
}
