package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Starts the intent; when no activity can handle it, starts the fallback intent instead.
 */
fun Activity.startActivity(intent: Intent, fallback: () -> Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        startActivity(fallback())
    }
}
