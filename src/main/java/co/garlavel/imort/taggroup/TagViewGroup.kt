package co.garlavel.imort.taggroup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import mobi.garlavel.R

/**
 * Lays out tags in rows, wrapping to a new row when one is full.
 *
 * Shown tags are [TagItemView]s. The group turns editable once an editing call is made on it
 * (limit, input hint, input focus): then an input [TagView] follows the tags, and what the user
 * types there becomes a tag on Done, Enter, space or comma. Backspace in the empty input checks
 * the last tag, and a second one deletes it. A pencil after the tags can be enabled for groups
 * that are edited elsewhere.
 */
class TagViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Tag callbacks. Every one has an empty default, so a listener implements what it handles.
     */
    interface TagListener {
        /** A tag was added; [canBeEdited] is true for tags the user typed. */
        fun onTagAdded(tag: TagView, canBeEdited: Boolean, text: String) {}

        /** A tag was clicked while the group is editable. */
        fun onTagClicked(clickedTag: TagView, text: String) {}

        /** A tag was deleted by the user. */
        fun onTagDeleted(tag: TagView, tagText: String) {}

        /** The input text changed. */
        fun onTagEdit(text: String?) {}

        /** The user finished the input with the Done action. */
        fun onTagEditFinished(editedTag: TagView) {}

        /** A tag was clicked while the group only shows tags. */
        fun onTagClick(tagItemView: TagItemView, tag: String) {}

        /** A tag view is (re)bound to its tag; the listener may set the text it shows. */
        fun bindTag(tagItemView: TagItemView, isOddItem: Boolean, tag: String) {}

        /** Any click on or addition of a tag; [user] is false for tags added by code. */
        fun onTagInteraction(tagView: TagItemView, user: Boolean, tag: String) {}

        /** A click on a tag, with its tag. */
        fun onTagPair(tagView: TagItemView, tag: String) {}

        /** A click on a tag, with its tag or null when the tag is empty. */
        fun onNullableTag(tagView: TagItemView, tag: String?) {}

        /** A tag was made from the input. */
        fun onTagInput(input: String?) {}

        /** A click on a tag. */
        fun onTagView(tagView: TagItemView) {}
    }

    private val listeners = LinkedHashSet<TagListener>()
    private val density = context.resources.displayMetrics.density
    private val horizontalSpacing = (SPACING_DP * density).toInt()
    private val verticalSpacing = (SPACING_DP * density).toInt()

    private var inputView: TagView? = null
    private var pencilView: TextView? = null
    private var pencilClickListener: OnClickListener? = null

    /**
     * Whether an input follows the tags. Set by the editing calls.
     */
    var isEditable: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) attachInput() else detachInput()
        }

    /**
     * How many tags the user can make from the input.
     */
    var limit: Int = Int.MAX_VALUE
        set(value) {
            field = value
            isEditable = true
        }

    var inputTagHint: CharSequence?
        get() = inputView?.hint
        set(value) {
            isEditable = true
            inputView?.hint = value
        }

    val tagsCount: Int
        get() = tagItems().size

    var tags: List<String>
        @JvmName("getTagList")
        get() = getTags()
        @JvmName("setTagList")
        set(value) = setTags(value)

    fun getTags(): ArrayList<String> = ArrayList(tagItems().map { it.tagText })

    fun setTags(tags: List<String>?) {
        tagItems().forEach { removeView(it) }
        tags?.forEach { addTagView(it, canBeEdited = false, user = false) }
    }

    fun addTag(tag: String?) {
        if (tag.isNullOrBlank()) return
        addTagView(tag.trim(), canBeEdited = false, user = false)
    }

    fun addTagListener(listener: TagListener) {
        listeners.add(listener)
        rebindTags()
    }

    fun removeTagListener(listener: TagListener?) {
        listeners.remove(listener)
    }

    fun addListener(listener: TagListener) = addTagListener(listener)

    fun removeListener(listener: TagListener?) = removeTagListener(listener)

    /**
     * Binds every tag again, so listeners can update what the tags show.
     */
    fun refresh() {
        rebindTags()
        requestLayout()
    }

    fun requestFocusForInput() {
        isEditable = true
        val input = inputView ?: return
        input.requestFocus()
        input.setSelection(input.length())
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    fun clearInput() {
        inputView?.setText("")
    }

    /**
     * Turns the text typed so far into a tag.
     */
    fun completeInput() {
        val input = inputView ?: return
        val text = input.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        input.setText("")
        if (tagsCount >= limit) return
        addTagView(text, canBeEdited = true, user = true)
        listeners.toList().forEach { it.onTagInput(text) }
    }

    fun setPencilEnabled(enabled: Boolean) {
        if (enabled) {
            if (pencilView == null) {
                pencilView = TextView(context).apply {
                    setText(R.string.tag_group_edit)
                    val padding = (SPACING_DP * density).toInt()
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { pencilClickListener?.onClick(it) }
                }
                addView(pencilView, insertIndex())
            }
        } else {
            pencilView?.let { removeView(it) }
            pencilView = null
        }
    }

    fun setOnPencilClickListener(listener: OnClickListener?) {
        pencilClickListener = listener
    }

    private fun tagItems(): List<TagItemView> =
        (0 until childCount).mapNotNull { getChildAt(it) as? TagItemView }

    /**
     * Tags go before the pencil and the input, which stay last.
     */
    private fun insertIndex(): Int {
        var index = childCount
        if (inputView != null) index--
        return index
    }

    private fun tagIndex(): Int {
        var index = insertIndex()
        if (pencilView != null) index--
        return index
    }

    private fun addTagView(text: String, canBeEdited: Boolean, user: Boolean) {
        val tagView = TagItemView(context, text)
        tagView.setOnClickListener { onTagItemClick(tagView) }
        addView(tagView, tagIndex())
        bindTag(tagView, tagItems().size - 1)
        listeners.toList().forEach {
            it.onTagAdded(tagView, canBeEdited, text)
            it.onTagInteraction(tagView, user, text)
        }
    }

    private fun rebindTags() {
        tagItems().forEachIndexed { index, tagView -> bindTag(tagView, index) }
    }

    private fun bindTag(tagView: TagItemView, index: Int) {
        listeners.toList().forEach { it.bindTag(tagView, index % 2 == 1, tagView.tagText) }
    }

    private fun onTagItemClick(tagView: TagItemView) {
        val text = tagView.tagText
        listeners.toList().forEach {
            if (isEditable) {
                it.onTagClicked(tagView, text)
            } else {
                it.onTagClick(tagView, text)
            }
            it.onTagView(tagView)
            it.onTagPair(tagView, text)
            it.onNullableTag(tagView, text.ifEmpty { null })
            it.onTagInteraction(tagView, true, text)
        }
    }

    private fun deleteTag(tagView: TagItemView) {
        removeView(tagView)
        listeners.toList().forEach { it.onTagDeleted(tagView, tagView.tagText) }
    }

    private fun attachInput() {
        if (inputView != null) return
        val input = TagView(context, true)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                val separator = text.indexOfFirst { it in SEPARATORS }
                if (separator >= 0) {
                    val rest = text.substring(separator + 1)
                    input.setText(text.substring(0, separator))
                    completeInput()
                    if (rest.isNotEmpty()) {
                        input.setText(rest)
                        input.setSelection(input.length())
                    }
                    return
                }
                tagItems().lastOrNull()?.isChecked = false
                listeners.toList().forEach { it.onTagEdit(text) }
            }
        })
        input.setOnEditorActionListener { _, actionId, event ->
            val done = actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (done) {
                completeInput()
                listeners.toList().forEach { it.onTagEditFinished(input) }
            }
            done
        }
        input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && input.length() == 0) {
                val last = tagItems().lastOrNull() ?: return@setOnKeyListener false
                if (last.isChecked) deleteTag(last) else last.isChecked = true
                true
            } else {
                false
            }
        }
        inputView = input
        addView(input)
    }

    private fun detachInput() {
        inputView?.let { removeView(it) }
        inputView = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        var rows = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxWidth) {
                totalHeight += rowHeight + verticalSpacing
                rowWidth = 0
                rowHeight = 0
            }
            if (rowWidth == 0) rows++ else rowWidth += horizontalSpacing
            rowWidth += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
            usedWidth = maxOf(usedWidth, rowWidth)
        }
        if (rows > 0) totalHeight += rowHeight

        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else minOf(usedWidth, maxWidth) + paddingLeft + paddingRight
        val height = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            child.layout(x, y, x + childWidth, y + childHeight)
            x += childWidth + horizontalSpacing
            rowHeight = maxOf(rowHeight, childHeight)
        }
    }

    private companion object {
        const val SPACING_DP = 4f
        val SEPARATORS = charArrayOf(',', ' ', '\n')
    }
}
