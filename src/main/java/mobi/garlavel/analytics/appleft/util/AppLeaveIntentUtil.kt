/*
 * Labels where an outgoing intent would take the user as "store", "browser", "webview" or "other
 * app". Store URIs are matched by prefix first. Otherwise the activities the package manager
 * resolves decide: a single resolver is labelled by its package, and several resolvers are checked
 * for an instant app and then for Chrome.
 */
package mobi.garlavel.analytics.appleft.util

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import co.`milavia`.bricks.utils.SdkUtil

object AppLeaveIntentUtil {
    const val GARLAVEL_PACKAGE_NAME = "mobi.garlavel"

    @JvmStatic
    fun getLeaveTo(intent: Intent, context: Context): String {
        val uri = intent.data?.toString() ?: ""
        if (uri.startsWith("market://") || uri.startsWith("https://play.google.com") || uri.startsWith("http://play.google.com")) {
            return "store"
        }
        // Flag 0 adds no filtering flags; an empty list passes every check and yields "other app".
        val resolves = context.packageManager.queryIntentActivities(intent, 0)

        when {
            resolves.size == 1 -> {
                //If intent resolves only to single default handler
                val resolve = resolves.first()
                return when {
                    isChromePackage(resolve) -> "browser"
                    isPlayStorePackage(resolve) -> "store"
                    // Prefix match: any package name beginning with GARLAVEL_PACKAGE_NAME, such as
                    // "mobi.garlavel.x", is labelled "webview".
                    isGarlavelPackage(resolve) -> "webview"
                    else -> "other app"
                }
            }
            SdkUtil.geOreo() -> {
                //Checking if instant app is available only for Android O and newer
                if (resolves.any { it.isInstantAppAvailable }) {
                    return "other app"
                }
            }
        }

        //Intent resolved to browser
        if (resolves.any { isChromePackage(it) }) {
            return "browser"
        }

        return "other app"
    }

    @JvmStatic
    private fun isChromePackage(info: ResolveInfo): Boolean =
            "com.android.chrome" == info.activityInfo.packageName

    @JvmStatic
    private fun isPlayStorePackage(info: ResolveInfo): Boolean =
            "com.android.vending" == info.activityInfo.packageName

    @JvmStatic
    private fun isGarlavelPackage(info: ResolveInfo): Boolean =
            info.activityInfo.packageName.startsWith(GARLAVEL_PACKAGE_NAME)
}
