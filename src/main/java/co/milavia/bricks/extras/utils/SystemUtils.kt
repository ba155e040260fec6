package co.`milavia`.bricks.extras.utils

import android.content.Context

object SystemUtils {

    /**
     * The system service of this name, or null when the context has none. A service lookup that
     * throws (the system server can be gone for a moment) also gives null.
     */
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? =
        try {
            context.getSystemService(name)
        } catch (e: RuntimeException) {
            null
        }
}
