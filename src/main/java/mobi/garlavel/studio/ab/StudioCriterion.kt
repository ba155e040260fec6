/*
 * Reports whether the app holds the storage permission chosen by PermissionUtils, which
 * StudioAnalyticsManager sends as the library flag when the add-meme screen opens.
 */
package mobi.garlavel.studio.ab

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.extras.utils.PermissionUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StudioCriterion @Inject constructor(private val context: Context) {
    fun isLibraryEnabled(): Boolean =
        ContextCompat.checkSelfPermission(context, PermissionUtils.compatStoragePermission) == PackageManager.PERMISSION_GRANTED
}
