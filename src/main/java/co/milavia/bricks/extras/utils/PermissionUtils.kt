/*
 * Wraps permission checks: whether the manifest requests given permissions, which storage
 * permission applies for the SDK level, and whether a permission is granted or may still be
 * requested.
 */
package co.`milavia`.bricks.extras.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.utils.SdkUtil
import kotlin.jvm.JvmStatic

object PermissionUtils {
    @JvmStatic
    fun containsPermission(context: Context, vararg permissions: String?): Boolean {
        return context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).run {
                (requestedPermissions ?: emptyArray()).asList().containsAll(permissions.asList())
            }
    }

    @JvmStatic
    val compatStoragePermission: String
        get() {
            return if (SdkUtil.geQ()) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

    @JvmStatic
    fun isCompatWriteToStoragePermissionGranted(context: Context?): Boolean {
        // When SdkUtil.geQ() is true, this returns true without checking.
        return if (SdkUtil.geQ()) {
            true
        } else checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun canAskForPermission(activity: Activity?, permission: String?): Boolean {
        //return true when no rationale has to be shown for <permission>, e.g. the user selected "Never Ask Again"
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permission!!)
    }

    /**
     * A null context or permission throws at the !! before any check is made.
     */
    fun checkPermission(context: Context?, permission: String?): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            permission!!
        ) == PackageManager.PERMISSION_GRANTED
    }
}
