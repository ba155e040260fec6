/*
 * Holds the app's internal and external cache directories, set by initCacheDirs, and reading
 * either before that call throws because both are lateinit.
 */
package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.os.Environment
import androidx.annotation.WorkerThread
import java.io.File
import kotlin.jvm.JvmStatic

object CacheDirProvider {

    @JvmStatic
    lateinit var internalCacheDir: File
        private set

    @JvmStatic
    lateinit var externalCacheDir: File
        private set

    @JvmStatic
    @WorkerThread
    fun initCacheDirs(context: Context) {
        internalCacheDir = context.cacheDir

        // Uses the internal directory when storage is not mounted, or when the external one is
        // null, since the caught !! throw takes that path.
        externalCacheDir =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                try {
                    context.externalCacheDir!!
                } catch (e: Exception) {
                    internalCacheDir
                }
            else internalCacheDir
    }

}
