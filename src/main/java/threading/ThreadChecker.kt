/*
 * Tells whether the caller runs on the main looper; threads without a looper give false.
 */
package threading

import android.os.Looper

object ThreadChecker {

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
