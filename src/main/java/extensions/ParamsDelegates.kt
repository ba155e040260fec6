package extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over a fragment's arguments and a view model's SavedStateHandle.
 */
object ParamsDelegates {

    /**
     * A fragment argument: read from the arguments under [key] ([defaultValue] when absent),
     * written back into the arguments (created if the fragment has none). [T] is the property's
     * type: a default typed T? would make a null default infer T as Nothing.
     */
    fun <T> argument(key: String, defaultValue: Any? = null): ReadWriteProperty<Fragment, T> =
        object : ReadWriteProperty<Fragment, T> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
                (thisRef.arguments?.get(key) ?: defaultValue) as T

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
                val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
                arguments.putAll(bundleOf(key to value))
            }
        }

    /**
     * A value kept in the SavedStateHandle under [key], so it survives process death.
     */
    fun <T> savedState(handle: SavedStateHandle, key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = handle.get<T>(key) ?: defaultValue

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                handle.set(key, value)
            }
        }

    /**
     * The changes of the value kept under [key]: the current value (or [defaultValue]) first,
     * then each new one. Observed on the main thread.
     */
    fun <T : Any> savedStateObservable(handle: SavedStateHandle, key: String, defaultValue: T): ReadOnlyProperty<Any?, Observable<T>> {
        val liveData = handle.getLiveData(key, defaultValue)
        val observable = Observable.create<T> { emitter ->
            val observer = Observer<T> { value -> emitter.onNext(value ?: defaultValue) }
            liveData.observeForever(observer)
            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() {
                    liveData.removeObserver(observer)
                }
            })
        }.subscribeOn(AndroidSchedulers.mainThread())
        return ReadOnlyProperty { _, _ -> observable }
    }
}
