package utils

/**
 * Boolean helpers for values stored as numbers.
 */
object BoolUtils {

    /**
     * true is 1, false is 0.
     */
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
