/*
 * Builds Bundles through BundleBuilder, reads values with fallbacks, and measures a Bundle's
 * parceled size.
 */
package co.`milavia`.bricks.utils.bundle

import android.os.Bundle
import android.os.Parcel

inline fun createBundle(init: BundleBuilder.() -> Unit): Bundle {
    return createBundle(Bundle(), init)
}

inline fun <T> Bundle?.safeGet(key: String, defaultValue: () -> T): T {
    return when {
        this == null -> defaultValue()
        // A key that is present with a null value returns null here, not the default, and the cast
        // to T is unchecked.
        this.containsKey(key) -> this[key] as T
        else -> defaultValue()
    }
}

fun <T : Enum<T>> Bundle.getEnum(key: String, defaultValue: T?): T? {
    return try {
        // A missing key yields null rather than defaultValue; only a failing read or a non-enum
        // value falls back to it.
        this.getSerializable(key) as T?
    } catch (t: Throwable) {
        defaultValue
    }
}

fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) {
    putSerializable(key, value)
}

@Suppress("unused")
inline fun createBundle(source: Bundle, init: BundleBuilder.() -> Unit): Bundle {
    return BundleBuilder(source).also(init).bundle
}

inline val Bundle.sizeInBytes: Int
    get() {
        val p = Parcel.obtain()
        try {
            p.writeValue(this)
            return p.dataSize()
        } finally {
            p.recycle()
        }
    }
