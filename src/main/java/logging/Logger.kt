package logging

import android.util.Log

/**
 * Writes messages to the Android log under one tag. The static methods use the default tag.
 */
open class Logger(private val tag: String) {

    fun write(message: String) {
        Log.d(tag, message)
    }

    fun write(priority: Int, message: String) {
        Log.println(priority, tag, message)
    }

    companion object {
        private const val DEFAULT_TAG = "GarlaVel"

        @JvmField
        val DEFAULT = Logger(DEFAULT_TAG)

        @JvmStatic
        fun log(message: String) = DEFAULT.write(message)

        @JvmStatic
        fun log(priority: Int, message: String) = DEFAULT.write(priority, message)

        @JvmStatic
        fun debug(message: String) = DEFAULT.write(Log.DEBUG, message)

        @JvmStatic
        fun info(message: String) = DEFAULT.write(Log.INFO, message)
    }
}
