package mobi.garlavel.forceupdate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Opens the page where the update is found: the URL from the force-update settings, or the app's
 * store page when they give none.
 */
class ForceUpdateNavigator @Inject constructor(private val activity: Activity) {

    fun navigateTo(url: String?) {
        val target = if (url.isNullOrEmpty()) STORE_URL.format(activity.packageName) else url
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            // Nothing can open it; the popup stays as it is.
        }
    }

    private companion object {
        const val STORE_URL = "https://play.google.com/store/apps/details?id=%s"
    }
}
