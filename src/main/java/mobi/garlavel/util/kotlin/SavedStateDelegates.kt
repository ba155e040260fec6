package mobi.garlavel.util.kotlin

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the SavedStateHandle under the key, so it survives the process being
 * recreated. It reads the default until a value is set; a value of null set on purpose stays
 * null. The value must be of a type a Bundle can hold.
 */
@JvmName("savedStateOf")
fun <T> SavedStateHandle.savedState(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    SavedStateDelegate(this, key, defaultValue)

fun <T> savedState(savedStateHandle: SavedStateHandle, key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    SavedStateDelegate(savedStateHandle, key, defaultValue)

private class SavedStateDelegate<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        if (savedStateHandle.contains(key)) savedStateHandle.get<Any?>(key) as T else defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateHandle[key] = value
    }
}
