package handlers

import android.os.Handler
import android.os.Looper

/**
 * A handler for work posted to a UI thread's looper; the owner clears it with
 * removeCallbacksAndMessages when its view goes away.
 */
open class UiHandler(looper: Looper) : Handler(looper)
