/*
 * Keeps the text size of one or more EditTexts in step with a hidden TextView. Every edit in any
 * EditText is copied into the hidden view, and each change to the hidden view's text pushes a size
 * back to all the EditTexts. attach subscribes both streams and detach drops them, so the two
 * calls are meant to come in pairs.
 */
package mobi.garlavel.studio.v2.editing.controllers

import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StudioCaptionSizeTextToEditTextViewController @Inject constructor() {
    /**
     * Owns every subscription made in attach; clear() empties it but leaves it usable, so attach
     * can run again after detach.
     */
    private val disposables = CompositeDisposable()

    fun attach(
        defaultTextSize: Float,
        invisibleTextView: TextView,
        vararg resizableEditTexts: EditText
    ) {
        // textChanges emits the current text on subscribe, so the hidden view is filled at once;
        // with several EditTexts, the last one merged sets the starting text.
        Observable.merge(resizableEditTexts.map { it.textChanges() })
            .subscribe {
                invisibleTextView.text = it.toString()
            }.addToDisposable(disposables)

        invisibleTextView.afterTextChangeEvents().subscribe {
            val text = it.editable
            // Empty text falls back to defaultTextSize, read as pixels because of COMPLEX_UNIT_PX.
            if (text.isNullOrEmpty()) {
                resizableEditTexts.forEach {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                }
            } else {
                resizableEditTexts.forEach { editText ->
                    // the size is read from the invisible view when the posted message runs
                    editText.post {
                        editText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            invisibleTextView.textSize
                        )
                    }
                }
            }
        }.addToDisposable(disposables)
    }

    fun detach() {
        disposables.clear()
    }
}
