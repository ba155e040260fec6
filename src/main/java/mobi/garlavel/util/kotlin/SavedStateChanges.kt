package mobi.garlavel.util.kotlin

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Observable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The changes of the value kept in the SavedStateHandle under savedKey: an Observable that emits
 * the current value (the default until one is set) and then every value set under the key. The
 * handle's LiveData is observed while the Observable is subscribed, on the main thread.
 */
@JvmName("savedStateChangesOf")
fun <T> SavedStateHandle.savedStateChanges(savedKey: String, defaultValue: T): ReadOnlyProperty<Any?, Observable<T>> =
    SavedStateChangesDelegate(this, savedKey, defaultValue)

fun <T> savedStateChanges(savedStateHandle: SavedStateHandle, savedKey: String, defaultValue: T): ReadOnlyProperty<Any?, Observable<T>> =
    SavedStateChangesDelegate(savedStateHandle, savedKey, defaultValue)

private class SavedStateChangesDelegate<T>(
    savedStateHandle: SavedStateHandle,
    savedKey: String,
    defaultValue: T
) : ReadOnlyProperty<Any?, Observable<T>> {

    private val liveData = savedStateHandle.getLiveData(savedKey, defaultValue)

    /**
     * A null value can't pass through an Observable, so a value of null is not emitted.
     */
    private val changes: Observable<T> = Observable.create { emitter ->
        val observer = Observer<T> { value ->
            if (value != null) {
                emitter.onNext(value)
            }
        }
        liveData.observeForever(observer)
        emitter.setCancellable { liveData.removeObserver(observer) }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Observable<T> = changes
}
