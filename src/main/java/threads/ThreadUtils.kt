package threads

import android.os.Looper

/**
 * Which thread the caller runs on.
 */
object ThreadUtils {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
