/*
 * Reads a bundle value by key, returning the lazily built default when the bundle is null or lacks
 * the key.
 */
@file:JvmName("BundleExtensionsKt")

package bundles

import android.os.Bundle

@Suppress("UNCHECKED_CAST", "DEPRECATION")
inline fun <T> Bundle?.getOrDefault(key: String, defaultValue: () -> T): T {
    return if (this == null) {
        defaultValue()
    } else if (this.containsKey(key)) {
        // A key stored with null returns null, not the default; the cast is unchecked, so a wrong
        // type fails where the value is used.
        this[key] as T
    } else {
        defaultValue()
    }
}
