package mobi.garlavel.view

import android.view.View
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Passes focus changes of [view] to [observer] until disposed; disposing removes the listener.
 */
internal class FocusChangeListener(
    private val view: MultifunctionalEditText,
    private val observer: Observer<in Boolean>
) : MainThreadDisposable(), View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!isDisposed) {
            observer.onNext(hasFocus)
        }
    }

    override fun onDispose() {
        view.removeOnFocusChangeListener(this)
    }
}
