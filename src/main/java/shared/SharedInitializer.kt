package shared

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Holds the application context for the SDK parts shared between ad formats.
 */
object SharedInitializer {
    var applicationContext: WeakReference<Context>? = null
        private set

    fun initialize(context: Context) {
        applicationContext = WeakReference(context.applicationContext)
    }
}
