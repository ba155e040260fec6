/*
 * Wraps an Android Bundle and writes typed values into it through chained calls. Each with-method
 * stores one key and returns the same builder, so calls can be strung together, and the Bundle
 * property hands back the filled bundle.
 */
package bundles

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Writes go straight into the wrapped bundle, so a passed-in bundle is changed in place rather
 * than copied.
 */
class BundleBuilder(private val bundle: Bundle = Bundle()) {

    /**
     * The property is named after the type and returns the same instance the with-methods fill.
     */
    val Bundle: Bundle get() = bundle

    /**
     * Reusing a key overwrites the earlier value, whatever its type.
     */
    fun withDouble(key: String, value: Double): BundleBuilder {
        bundle.putDouble(key, value)
        return this
    }

    fun withFloat(key: String, value: Float): BundleBuilder {
        bundle.putFloat(key, value)
        return this
    }

    fun withInt(key: String, value: Int): BundleBuilder {
        bundle.putInt(key, value)
        return this
    }

    fun withLong(key: String, value: Long): BundleBuilder {
        bundle.putLong(key, value)
        return this
    }

    /**
     * A null value still stores the key with a null mapping, as Bundle's put methods do.
     */
    fun withParcelable(key: String, value: Parcelable?): BundleBuilder {
        bundle.putParcelable(key, value)
        return this
    }

    fun withSerializable(key: String, value: Serializable?): BundleBuilder {
        bundle.putSerializable(key, value)
        return this
    }

    fun withCharSequence(key: String, value: CharSequence?): BundleBuilder {
        bundle.putCharSequence(key, value)
        return this
    }

    fun withString(key: String, value: String?): BundleBuilder {
        bundle.putString(key, value)
        return this
    }

    fun withShort(key: String, value: Short): BundleBuilder {
        bundle.putShort(key, value)
        return this
    }

    fun withParcelableArray(key: String, value: Array<Parcelable>?): BundleBuilder {
        bundle.putParcelableArray(key, value)
        return this
    }
}
