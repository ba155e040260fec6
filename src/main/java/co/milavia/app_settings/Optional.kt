/*
 * Wraps a possibly null value; reading data while it is empty throws.
 */
package co.`milavia`.app_settings

class Optional<T>(val nullableData: T? = null) {

    val data: T
        get() = nullableData!!

    fun hasData() = nullableData != null
}
