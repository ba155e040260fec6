package intents

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Answers whether another app can take a share: an app installed by package name, an intent some
 * installed app resolves. Also builds the send intent that carries a file.
 */
object AppInstallChecker {

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun canResolveIntent(context: Context?, intent: Intent): Boolean {
        if (context == null) return false
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * A send intent with the file under the given mime type, readable by the receiving app, and the
     * subject and text when they are set.
     */
    @JvmStatic
    fun createShareIntent(subject: String?, text: String?, mimeType: String?, fileUri: Uri?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
        if (fileUri != null) intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        intent.type = mimeType
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }
}
