package co.`milavia`.bricks.utils

import android.os.Parcel

/**
 * Helper functions that are used to read Enums/Serializable from Parcel
 */
object EnumUtils {

    /**
     * Reads serializable and cast it to T.
     * Handles all exceptions and missing properties by returning the default value
     */
    @JvmStatic
    @JvmOverloads
    fun <T> fromParcel(parcel: Parcel, defaultValue: T? = null): T? {
        // The default stays in place when reading throws any Throwable or yields null.
        var value = defaultValue
        try {
            (parcel.readSerializable() as? T)?.let {
                value = it
            }
        } catch (e: Throwable) {
            // do nothing
        }
        return value
    }

    /**
     * Writes any serializable
     */
    @JvmStatic
    fun <T : Enum<T>> toParcel(parcel: Parcel, enum: Enum<T>) {
        // Written as Serializable so fromParcel can read it back with readSerializable.
        parcel.writeSerializable(enum)
    }

}
