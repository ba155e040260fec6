/*
 * An edit text that sends its text changes and selection moves to any number of added listeners. A
 * single TextWatcher, set up at construction, passes the edited text to the text listeners after
 * each change. onSelectionChanged keeps the last selection it reported, so each selection listener
 * gets both the old range and the new one.
 */
package mobi.garlavel.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import android.widget.EditText

import java.util.concurrent.CopyOnWriteArrayList

/**
 * An edit text that several listeners can watch at once: text changes and selection moves go to
 * every listener added.
 */
open class EmojiconEditTextEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    /**
     * Iterating a copy-on-write list walks a snapshot, so a listener may remove itself while being
     * notified.
     */
    private val selectionListeners = CopyOnWriteArrayList<OnSelectionChangedListener>()
    private val textListeners = CopyOnWriteArrayList<OnTextChangedListener>()
    /**
     * These hold the last selection passed to listeners and start at 0, so the first report gives
     * 0 and 0 as the old range.
     */
    private var selectionStart = 0
    private var selectionEnd = 0

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Listeners get only the finished Editable, not the range that changed.
            override fun afterTextChanged(s: Editable) {
                textListeners.forEach { it.onTextChanged(s) }
            }
        })
    }

    fun addOnTextSelectionChangeListener(listener: OnSelectionChangedListener) {
        // A listener added twice is kept once and is called once per event.
        selectionListeners.addIfAbsent(listener)
    }

    fun removeOnTextSelectionChangeListener(listener: OnSelectionChangedListener) {
        selectionListeners.remove(listener)
    }

    fun addOnTextChangeListener(listener: OnTextChangedListener) {
        textListeners.addIfAbsent(listener)
    }

    fun removeOnTextChangeListener(listener: OnTextChangedListener) {
        textListeners.remove(listener)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Called from the super constructor, before the fields of this class are set.
        @Suppress("SENSELESS_COMPARISON")
        if (selectionListeners == null) return
        // When the caret moves from 3 to 5, listeners get 3, 3, 5, 5.
        val oldStart = selectionStart
        val oldEnd = selectionEnd
        selectionStart = selStart
        selectionEnd = selEnd
        selectionListeners.forEach { it.onSelectionChanged(oldStart, oldEnd, selStart, selEnd) }
    }
}
