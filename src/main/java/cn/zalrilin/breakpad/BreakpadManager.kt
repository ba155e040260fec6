/*
 * Starts native crash capture with NativeBreakpad at most once per successful setup, using an
 * "nCrash" folder under the external cache directory.
 */
package cn.zalrilin.breakpad

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.CacheDirProvider
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BreakpadManager @Inject constructor() {

    private var initialized: Boolean = false

    companion object {
        val crashesDir: File
            get() = File(CacheDirProvider.externalCacheDir, "nCrash")
    }

    @WorkerThread
    fun setup() {
        // The flag is set only after init succeeds, so a failed attempt is reported through Assert
        // and a later call retries.
        if (initialized) return
        try {
            val directory = crashesDir

            // The directory must exist before its path is handed to the native side.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            NativeBreakpad.init(directory.absolutePath)
            initialized = true
        } catch (t: Throwable) {
            Assert.fail(t)
        }
    }

    fun testNativeCrash() = NativeBreakpad.testNativeCrash()

}
