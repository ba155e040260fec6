/*
 * Fills an Android Bundle through chained typed setters, writing into the Bundle it wraps rather
 * than into a copy. Each named overload calls one put method and returns the builder. The
 * receiver-style set on String picks one of those overloads from the value's reified type at the
 * call site.
 */
package co.`milavia`.bricks.utils.bundle

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class BundleBuilder(val bundle: Bundle) {
    /**
     * The no-argument form starts from a new, empty Bundle.
     */
    constructor() : this(Bundle())

    // Typed setters that all share the name set(); the overload is picked by the value's type.
    //
    // Example:
    //
    // createBundle {
    //   set(KEY, llamasCount)
    //   set(KEY2, wolvesCount)
    // }
    fun set(key: String, value: Int) = also { bundle.putInt(key, value) }
    fun set(key: String, value: Double) = also { bundle.putDouble(key, value) }
    fun set(key: String, value: Long) = also { bundle.putLong(key, value) }
    fun set(key: String, value: Float) = also { bundle.putFloat(key, value) }
    fun set(key: String, value: Short) = also { bundle.putShort(key, value) }
    fun set(key: String, value: CharSequence?) = also { bundle.putCharSequence(key, value) }
    fun set(key: String, value: Serializable?) = also { bundle.putSerializable(key, value) }
    fun set(key: String, value: Parcelable?) = also { bundle.putParcelable(key, value) }
    fun set(key: String, value: Array<Parcelable>?) = also { bundle.putParcelableArray(key, value) }
    /**
     * A null value is still written, so null is stored under the key.
     */
    fun set(key: String, value: String?) = also { bundle.putString(key, value) }

    // Uses the receiver string as the key and dispatches on the reified value type.
    inline fun <reified T> String.set(value: T) {
        // Branches are tried from top to bottom, so their order settles overlaps: String comes
        // before CharSequence, and Parcelable comes before Serializable, so a type that implements
        // both is stored as Parcelable.
        when {
            Int::class.java.isAssignableFrom(T::class.java) -> set(this, value as Int)
            Double::class.java.isAssignableFrom(T::class.java) -> set(this, value as Double)
            Long::class.java.isAssignableFrom(T::class.java) -> set(this, value as Long)
            Float::class.java.isAssignableFrom(T::class.java) -> set(this, value as Float)
            Short::class.java.isAssignableFrom(T::class.java) -> set(this, value as Short)
            String::class.java.isAssignableFrom(T::class.java) -> set(this, value as String?)
            CharSequence::class.java.isAssignableFrom(T::class.java) -> set(this, value as CharSequence?)
            // Java arrays are covariant, so an array of any Parcelable subtype matches this
            // branch.
            Array<Parcelable>::class.java.isAssignableFrom(T::class.java) -> set(this, value as Array<Parcelable>?)
            Parcelable::class.java.isAssignableFrom(T::class.java) -> set(this, value as Parcelable?)
            Serializable::class.java.isAssignableFrom(T::class.java) -> set(this, value as Serializable?)
            else -> error("unsupported type = ${T::class.java}")
        }
    }
}
