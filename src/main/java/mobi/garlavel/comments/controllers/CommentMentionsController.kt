/*
 * Runs @-mention suggestions and mention highlighting for the comment input field. attach wires
 * this controller to the edit text, the keyboard, the manager's text LiveData and the suggestion
 * list, and detach removes them; detach needs attach to have run first. On each selection change,
 * updateSearch looks for a trailing "@word" before the caret, stores its range in mentionRange and
 * asks the list controller for defaults, a tutorial, a search or an assert. Picking a user
 * replaces that range with the nick, records a ProfileLink through the manager and reapplies
 * spans, while handleTextChanges keeps manager.mentions in step with the MentionSpans left in the
 * text.
 */
package mobi.garlavel.comments.controllers

import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.comments.adapters.MentionsAdapter
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.comments.utils.MentionSpan
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.LinkifyUtils
import mobi.garlavel.view.EmojiconEditTextEx
import mobi.garlavel.view.OnSelectionChangedListener

@FragmentScope
class CommentMentionsController @Inject constructor(
    private val fragment: Fragment,
    private val manager: CommentsManager,
    private val authSessionManager: AuthSessionManager,
    private val mentionsListController: CommentMentionsListController,
    private val keyboardController: KeyboardController
) {

    companion object {
        private val MENTION_PATTERN: Regex

        init {
            // Used with matches(), so the whole string must be "@" plus up to 25 word characters,
            // optionally after whitespace. For example, "@bob" matches, but "@bob x" does not.
            MENTION_PATTERN = "(^|\\s)(@\\w{0,25})".toRegex()
        }
    }

    private lateinit var viewHolder: CommentsInputViewHolder
    private var mentionRange: IntRange = IntRange.EMPTY
    /**
     * Set in attach; calling detach before attach throws because this lateinit property is still
     * uninitialized.
     */
    private lateinit var spanSelectionChangedListener: OnSelectionChangedListener

    /**
     * Closing the keyboard hides the suggestion list and forgets the pending mention range.
     */
    private val keyboardListener = KeyboardController.IKeyboardListener { isShown, _, _, _ ->
        if (!isShown) {
            resetSuggestions()
        }
    }

    /**
     * Each caret or selection move reruns the mention search against the text before the caret.
     */
    private val selectionChangedListener = object : OnSelectionChangedListener {
        override fun onSelectionChanged(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
            updateSearch()
        }
    }

    /**
     * A null text in the manager hides the suggestion list.
     */
    private val textObserver = Observer<String?> { text ->
        if (text == null) {
            mentionsListController.hide()
        }
    }

    private val userMentionListener = object : MentionsAdapter.OnUserMentionClickListener {
        override fun onUserMentionClick(user: User) {
            insertMention(user)
        }
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        this.viewHolder = commentsInputViewHolder
        mentionsListController.attach(commentsInputViewHolder, userMentionListener)
        keyboardController.addListener(keyboardListener)
        manager.textData.observeForever(textObserver)
        val editText = this.viewHolder.addCommentEditView
        spanSelectionChangedListener = SetSpanSelectionChangedListener(editText)
        editText.addOnTextSelectionChangeListener(spanSelectionChangedListener)
        editText.addOnTextSelectionChangeListener(selectionChangedListener)
    }

    fun detach() {
        val editText = this.viewHolder.addCommentEditView
        editText.removeOnTextSelectionChangeListener(spanSelectionChangedListener)
        editText.removeOnTextSelectionChangeListener(selectionChangedListener)
        keyboardController.removeListener(keyboardListener)
        mentionsListController.detach()
        manager.textData.removeObserver(textObserver)
    }

    /**
     * Manage text insert/remove through [EditText].
     * Mentions whose highlighted text was changed manually are removed.
     *
     * @param editable editable instance
     */
    fun handleTextChanges(editable: Editable) {
        // No mention tracking happens for logged-out users.
        if (!authSessionManager.isUserLoggedIn) {
            return
        }

        // Clearing the field drops all stored mentions and any open suggestions.
        if (editable.isEmpty()) {
            if (manager.mentions != null) {
                manager.mentions = null
            }
            resetSuggestions()
            return
        }

        val text = manager.text
        // If the editable still matches the stored text, only stale mentions are dropped.
        // Otherwise the mentions are rebuilt from the spans at their current offsets.
        if (text != null && TextUtils.equals(text, editable.toString())) {
            syncMentions(editable)
        } else if (text != null && text.isNotEmpty()) {
            val mentions = manager.mentions
            if (mentions != null && mentions.isNotEmpty()) {
                val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
                val list = ArrayList<ProfileLink>()
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    val part = editable.subSequence(spanStart, spanEnd)

                    // A span is kept only if its covered text still equals the stored nick for the
                    // same user id. Editing "bob" into "bo" removes the whole mention text.
                    val profileLink = mentions.firstOrNull { profileLink ->
                        TextUtils.equals(profileLink.user.id, span.userId) &&
                                TextUtils.equals(profileLink.user.nick, part)
                    }

                    if (profileLink == null) {
                        editable.delete(spanStart, spanEnd)
                    } else {
                        list.add(ProfileLink(profileLink.url, spanStart, spanEnd, profileLink.user))
                    }
                }
                // Replaces the stored list even when every span was dropped, leaving it empty
                // rather than null.
                manager.mentions = list
            }
        }
        // Highlighting is reapplied from the current mention list so the spans match the kept
        // offsets.
        manager.mentions?.let {
            LinkifyUtils.setMentionSpannable(fragment.context!!, editable, it)
        }
    }

    /**
     * Keeps the caret and selection ends from resting inside a highlighted TextAppearanceSpan.
     * Each end is pushed to one of the span's edges.
     */
    @VisibleForTesting
    class SetSpanSelectionChangedListener(private val editText: EmojiconEditTextEx) : OnSelectionChangedListener {

        /**
         * The inner range skips the span's first index. For a span at 3..7 it gives 4..6, so a
         * caret at 3 or 7 is left alone.
         */
        val range: (span: TextAppearanceSpan) -> IntRange = { span ->
            editText.text.run {
                val start = getSpanStart(span) + 1
                val end = getSpanEnd(span)
                start until end
            }
        }

        override fun onSelectionChanged(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
            val text = editText.text
            val spans = text.getSpans(0, text.length, TextAppearanceSpan::class.java)
            // A bare caret inside a span jumps to the span's end. For example, a caret at 5 in a
            // span at 3..7 moves to 7.
            if (newStart == newEnd) {
                val span = spans.firstOrNull { range(it).contains(newStart) } ?: return
                editText.setSelection(text.getSpanEnd(span))
            } else {
                // Each selection end that lands inside a span goes to the span's end if it moved
                // forward, or to its start otherwise.
                var releasedStart = newStart
                var releasedEnd = newEnd
                spans.forEach {
                    val start = range(it).first
                    val end = range(it).last
                    if (newStart in start..end) {
                        releasedStart = if (newStart - oldStart > 0)
                            text.getSpanEnd(it)
                        else
                            text.getSpanStart(it)
                    }
                    if (newEnd in start..end) {
                        releasedEnd = if (newEnd - oldEnd > 0)
                            text.getSpanEnd(it)
                        else
                            text.getSpanStart(it)
                    }
                }
                // setSelection is called only when an end actually moved, so an unchanged
                // selection is not set again.
                if (releasedStart != newStart || releasedEnd != newEnd)
                    editText.setSelection(releasedStart, releasedEnd)
            }
        }
    }

    /**
     *  Finds the trailing part of text that starts with "@" and matches MENTION_PATTERN.
     *  Returns its range (the last value is the end index of the match), [IntRange.EMPTY] otherwise.
     */
    private fun findMentionRange(text: CharSequence): IntRange {
        if (text.isEmpty() || !text.contains("@")) {
            return IntRange.EMPTY
        }
        // Only the last "@" counts. It must be at the start or follow whitespace, so "a@b" yields
        // no range.
        val index = text.lastIndexOf("@")
        if (index != 0 && !text[index - 1].isWhitespace()) {
            return IntRange.EMPTY
        }

        val lastPart = text.subSequence(index, text.length).toString()
        // For "hi @bob" the index is 3 and lastPart is "@bob", giving 3..7. A lone "@" gives
        // index..index+1.
        return if (MENTION_PATTERN.matches(lastPart)) {
            index..index + lastPart.length
        } else {
            IntRange.EMPTY
        }
    }

    private fun insertMention(user: User) {
        // The list is hidden before the range check, so a click with no pending range just closes
        // it.
        mentionsListController.hide()

        if (mentionRange.isEmpty()) {
            return
        }
        val nickname = user.nick
        val nickWithSpace = "$nickname "
        // The length change from replacing "@query" with "nick ". For "hi @bo" (range 3..6) and
        // nick "bob", the shift is 3+4-6 = 1, the link covers 3..6 and the caret ends at 7. The
        // "@" itself is not kept.
        val shift = (mentionRange.first + nickWithSpace.length - mentionRange.last)
        val link = ProfileLink(nickname, mentionRange.first, mentionRange.first + nickname.length, user)
        val startSelection = mentionRange.first + nickWithSpace.length
        val text = viewHolder.addCommentEditView.text
        manager.addMention(link, mentionRange.last, shift)
        // The new content is built in a copy, then swapped into the editable in one replace call.
        val spannable = SpannableStringBuilder(text)
        spannable.replace(mentionRange.first, mentionRange.last, nickWithSpace)
        manager.mentions?.let {
            LinkifyUtils.setMentionSpannable(fragment.context!!, spannable, it)
        }
        text.replace(0, text.length, spannable)

        // The range is cleared before the new text and caret are applied.
        setRange(1, 0)
        manager.text = spannable.toString()
        // Places the caret after the inserted space.
        Selection.setSelection(text, startSelection)
    }

    private fun resetSuggestions() {
        mentionsListController.hide()
        setRange(1, 0)
    }

    private fun updateSearch() {
        if (!authSessionManager.isUserLoggedIn) {
            return
        }
        val editable = viewHolder.addCommentEditView.text
        val selectionEnd = Selection.getSelectionEnd(editable)
        // Only text up to the caret is searched, so a mention is found only when the caret is at
        // its end.
        val textCut = editable.subSequence(0, selectionEnd)
        val range = findMentionRange(textCut)
        val mentions = manager.mentions
        // No suggestions are shown when no "@word" ends at the caret, or when a stored mention
        // ends inside that range.
        if (range.isEmpty() || (mentions != null && mentions.any { it.end in range })) {
            resetSuggestions()
        } else if (mentions == null) {
            setRange(range.first, range.last)
            // The query drops the "@"; for range 3..6 over "hi @bo" it is "bo".
            searchUsers(editable.subSequence(mentionRange.first + 1, mentionRange.last).toString())
        } else {
            setRange(range.first, range.last)
            searchUsers(editable.subSequence(mentionRange.first + 1, mentionRange.last).toString())
        }
    }

    private fun syncMentions(editable: Editable) {
        val mentions = manager.mentions
        if (mentions == null || mentions.isEmpty()) {
            return
        }
        val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
        val toSet = ArrayList<ProfileLink>()
        for (profileLink in mentions) {
            // A mention survives only if some span has exactly its start, end and user id.
            val span = spans.firstOrNull { mentionSpan ->
                editable.getSpanStart(mentionSpan) == profileLink.start &&
                        editable.getSpanEnd(mentionSpan) == profileLink.end &&
                        TextUtils.equals(mentionSpan.userId, profileLink.user.id)
            }
            if (span != null) {
                toSet.add(profileLink)
            }
        }
        manager.mentions = toSet
    }

    private fun searchUsers(query: String) {
        val profiles = manager.mentions
        // With three stored mentions, an assert is shown instead of any search.
        if (profiles != null && profiles.size == 3) {
            mentionsListController.showAssert()
            return
        }
        when {
            // A bare "@" shows the default list, one or two characters show the tutorial, and
            // three or more run a search.
            query.isEmpty() -> {
                mentionsListController.defaultSearch()
            }
            query.length < 3 -> {
                mentionsListController.showTutorial()
            }
            else -> {
                mentionsListController.search(query)
            }
        }
    }

    /**
     * Passing (1, 0) builds 1..0, which is empty; resetSuggestions and insertMention use this to
     * clear the range.
     */
    private fun setRange(start: Int, end: Int) {
        mentionRange = start..end
    }
}
