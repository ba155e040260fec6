package mobi.garlavel.util.kotlin

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the fragment's arguments under the key. Reading it when the arguments hold
 * no such value throws IllegalStateException; setting it creates the arguments if needed. The
 * value must be of a type a Bundle can hold.
 */
fun <T> fragmentArgument(key: String): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(key, hasDefault = false, defaultValue = null)

/**
 * Like fragmentArgument(key), but reads the default when the arguments hold no such value.
 */
fun <T> fragmentArgument(key: String, defaultValue: T): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(key, hasDefault = true, defaultValue = defaultValue)

private class FragmentArgumentDelegate<T>(
    private val key: String,
    private val hasDefault: Boolean,
    private val defaultValue: T?
) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val arguments = thisRef.arguments
        if (arguments != null && arguments.containsKey(key)) {
            return arguments.get(key) as T
        }
        if (hasDefault) {
            return defaultValue as T
        }
        throw IllegalStateException("Fragment ${thisRef.javaClass.simpleName} has no argument $key")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(key to value))
    }
}
