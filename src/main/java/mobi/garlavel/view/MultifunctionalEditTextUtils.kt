/*
 * Exposes a MultifunctionalEditText's focus as an RxJava stream that first emits hasFocus(), then
 * changes reported through FocusChangeListener.
 */
package mobi.garlavel.view

import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observable
import io.reactivex.Observer

fun MultifunctionalEditText.focusChanges(): Observable<Boolean> = object : InitialValueObservable<Boolean>() {
    override val initialValue: Boolean
        get() = hasFocus()

    override fun subscribeListener(observer: Observer<in Boolean>) {
        val listener = FocusChangeListener(this@focusChanges, observer)
        // Registered after onSubscribe, so the observer holds the listener before any event.
        observer.onSubscribe(listener)
        addOnFocusChangeListener(listener)
    }
}
