package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage of the RTB SDK, in its own preferences file.
 */
class ContextStorage(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("rtb_sdk_storage", Context.MODE_PRIVATE)
}
