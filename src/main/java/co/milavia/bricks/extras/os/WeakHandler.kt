package co.`milavia`.bricks.extras.os

import android.os.Handler
import android.os.Looper

/**
 * A plain top-level Handler: it holds no reference to the class that creates it, so a view,
 * adapter or controller keeping one is not leaked through the handler itself; callers remove
 * their callbacks when they go away. Without a looper it uses the current thread's looper, or the
 * main looper on a thread without one.
 */
open class WeakHandler @JvmOverloads constructor(
    looper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
) : Handler(looper)
