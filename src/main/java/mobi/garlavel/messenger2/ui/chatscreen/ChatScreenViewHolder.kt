/*
 * Backs the chat screen layout: it sets up a reversed message list, exposes the send button, the
 * message field and the panel buttons as RxBinding observables, and offers imperative methods for
 * panels, errors, loading and scrolling. Views are looked up by id on every call and asserted
 * non-null, so a missing id throws at the call. The bottom area has five exclusive panels; each
 * show method makes one visible and hides the other four. Scrolling helpers rely on the reversed
 * layout, where position 0 is the newest message.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.view.longClicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatAdapter
import mobi.garlavel.view.EmojiconEditTextEx

/**
 * The appFeaturesHelper is used only in init, to fill the member-limit text, and is not kept as a
 * field.
 */
class ChatScreenViewHolder(view: View, appFeaturesHelper: GarlaVelAppFeaturesHelper) : NewBaseControllerViewHolder(view) {

    init {
        // Reversed list: the newest message is at position 0, shown at the bottom
        containerView!!.findViewById<RecyclerView>(R.id.rvMessages)!!.apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, true).also {
                it.stackFromEnd = true
            }
            // Without an item animator, inserts and changes appear at once, with no fade or move
            // animation.
            itemAnimator = null
        }

        containerView!!.findViewById<TextView>(R.id.tvChatLimitReached).let {
            // The string resource is a format pattern; for example, a %d placeholder with
            // maxMembers = 50 renders the number 50 into the label.
            it!!.text = context.getString(R.string.messenger_open_chat_member_limit_reached)
                .format(
                    appFeaturesHelper.newChats.maxMembers
                )
        }
    }

    /**
     * isBlank is also true for "", so a message of only spaces, such as "   ", counts as empty
     * here.
     */
    fun isMessageEmpty(): Boolean = containerView!!.findViewById<EmojiconEditTextEx>(R.id.etMessage)!!.editableText.toString().isEmpty() ||
            containerView!!.findViewById<EmojiconEditTextEx>(R.id.etMessage)!!.editableText.toString().isBlank()

    /**
     * The file button is shown exactly when the typed message is empty or blank.
     */
    fun isFileMessageButtonVisible(): Boolean {
        return isMessageEmpty()
    }

    /**
     * Returns the raw text, with any leading or trailing whitespace kept; nothing is trimmed here.
     */
    fun getMessageText(): String {
        return containerView!!.findViewById<EmojiconEditTextEx>(R.id.etMessage)!!.text.toString()
    }

    /**
     * An explicit errorResId wins over the exception mapping. A ChatConnectionException with no
     * resId gives the network message, while the same exception with a resId gives that resId. A
     * null or any other exception falls back to the general error.
     */
    fun showError(exception: Throwable?, errorResId: Int? = null, asToast: Boolean = false) {
        val finalErrorMessage = errorResId ?: when (exception) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }

        // A toast needs only the context; a snackbar is anchored to the screen's root view.
        when (asToast) {
            true -> NoteController.toasts().showNotification(context, view.resources.getString(finalErrorMessage))
            false -> NoteController.snacks().showNotification(view, view.resources.getString(finalErrorMessage))
        }
    }

    /**
     * RxBinding installs a click listener on subscribe, so a later subscription replaces the
     * listener of an earlier one on the same button.
     */
    fun sendMessageClicks(): Observable<Unit> =
        containerView!!.findViewById<View>(R.id.btnSendMessage)!!.clicks()

    fun sendMessageLongClicks(): Observable<Unit> =
        containerView!!.findViewById<View>(R.id.btnSendMessage)!!.longClicks()

    /**
     * InitialValueObservable emits the current text as soon as it is subscribed, then each change;
     * skipInitialValue drops that first value.
     */
    fun etMessageTextChanges(): InitialValueObservable<CharSequence> =
        containerView!!.findViewById<TextView>(R.id.etMessage)!!.textChanges()

    fun etMessageFocusChanges(): InitialValueObservable<Boolean> =
        containerView!!.findViewById<View>(R.id.etMessage)!!.focusChanges()

    fun unblockUserClicks(): Observable<Unit> =
        containerView!!.findViewById<View>(R.id.viewUnblockUser)!!.clicks()

    fun acceptInviteClicks(): Observable<Unit> =
        containerView!!.findViewById<View>(R.id.accept)!!.clicks()

    fun rejectInviteClicks(): Observable<Unit> =
        containerView!!.findViewById<View>(R.id.decline)!!.clicks()

    fun joinOpenChatClicks(): Observable<Unit> =
        containerView!!.findViewById<View>(R.id.join)!!.clicks()

    /**
     * This looks the loader up on view, not on containerView like the other lookups.
     */
    fun showLoading() {
        val loader = view.findViewById<FrameLayout>(R.id.layoutLoading)
        ViewUtils.setViewsVisibility(true, loader!!)
    }

    fun hideLoading() {
        val loader = view.findViewById<FrameLayout>(R.id.layoutLoading)
        ViewUtils.setViewsVisibility(false, loader!!)
    }

    fun setAdapter(chatListAdapter: ChatAdapter) {
        containerView!!.findViewById<RecyclerView>(R.id.rvMessages).let {
            it!!.adapter = chatListAdapter
        }
    }

    fun scrollToPosition(position: Int) {
        // -1 is the no-position value, for example from getFirstVisibleItemPosition when no item
        // is fully visible; it is ignored instead of being passed on.
        if (position == -1) return
        containerView!!.findViewById<RecyclerView>(R.id.rvMessages).let {
            it!!.scrollToPosition(position)
        }
    }

    /**
     * In the reversed list, position 0 is the newest message at the bottom, so scrolling to 0
     * means scrolling to the bottom.
     */
    fun scrollToBottom(smooth: Boolean = false) {
        containerView!!.findViewById<RecyclerView>(R.id.rvMessages).let {
            if (smooth) {
                it!!.smoothScrollToPosition(0)
            } else {
                it!!.scrollToPosition(0)
            }
        }
    }

    fun isScrolledToBottom(): Boolean {
        val layoutManager: RecyclerView.LayoutManager? = containerView?.findViewById<RecyclerView>(R.id.rvMessages)?.layoutManager
        // True when position 0 is at least partly on screen. The cast throws if the list has no
        // LinearLayoutManager.
        return (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
    }

    fun getFirstVisibleItemPosition() : Int {
        val layoutManager: RecyclerView.LayoutManager? = containerView?.findViewById<RecyclerView>(R.id.rvMessages)?.layoutManager
        // Returns the last completely visible position. In the reversed list, that is the highest
        // fully shown item on screen, or -1 when none is fully visible.
        return (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
    }

    fun getRecyclerView(): RecyclerView {
        return containerView!!.findViewById<RecyclerView>(R.id.rvMessages)!!
    }

    fun getScrollToBottomButton(): FloatingActionButton {
        return containerView!!.findViewById<FloatingActionButton>(R.id.fabScrollToBottom)!!
    }

    fun showInvitePanelView() {
        containerView!!.findViewById<View>(R.id.viewInvitePanel)!!.visibility = View.VISIBLE
        ViewUtils.setViewsVisibility(
            false,
            containerView?.findViewById(R.id.viewUnblockUser),
            containerView?.findViewById(R.id.viewSendPanelContainer),
            containerView?.findViewById(R.id.viewJoinPanel),
            containerView?.findViewById(R.id.viewChatIsFullPanel)
        )
    }

    /**
     * Follows the same one-visible, four-hidden pattern as showInvitePanelView, with the unblock
     * bar as the visible panel.
     */
    fun showUnblockView() {
        containerView!!.findViewById<LinearLayout>(R.id.viewUnblockUser)!!.visibility = View.VISIBLE
        ViewUtils.setViewsVisibility(
            false,
            containerView?.findViewById(R.id.viewSendPanelContainer),
            containerView?.findViewById(R.id.viewInvitePanel),
            containerView?.findViewById(R.id.viewJoinPanel),
            containerView?.findViewById(R.id.viewChatIsFullPanel)
        )
    }

    fun showMessageView() {
        containerView!!.findViewById<RelativeLayout>(R.id.viewSendPanelContainer)!!.visibility = View.VISIBLE
        ViewUtils.setViewsVisibility(
            false,
            containerView?.findViewById(R.id.viewUnblockUser),
            containerView?.findViewById(R.id.viewInvitePanel),
            containerView?.findViewById(R.id.viewJoinPanel),
            containerView?.findViewById(R.id.viewChatIsFullPanel)
        )
    }

    fun showJoinPanelView() {
        containerView!!.findViewById<View>(R.id.viewJoinPanel)!!.visibility = View.VISIBLE
        ViewUtils.setViewsVisibility(
            false,
            containerView?.findViewById(R.id.viewInvitePanel),
            containerView?.findViewById(R.id.viewUnblockUser),
            containerView?.findViewById(R.id.viewSendPanelContainer),
            containerView?.findViewById(R.id.viewChatIsFullPanel)
        )
    }

    fun showMaxMembersLimitPanel() {
        containerView!!.findViewById<View>(R.id.viewChatIsFullPanel)!!.visibility = View.VISIBLE
        ViewUtils.setViewsVisibility(
            false,
            containerView?.findViewById(R.id.viewInvitePanel),
            containerView?.findViewById(R.id.viewUnblockUser),
            containerView?.findViewById(R.id.viewSendPanelContainer),
            containerView?.findViewById(R.id.viewJoinPanel)
        )
    }

    /**
     * Freezing happens only while the send panel is visible. It hides the whole bottom panel and
     * shows the frozen label. If another panel is showing, nothing changes.
     */
    fun freezeChat() {
        containerView!!.findViewById<RelativeLayout>(R.id.viewSendPanelContainer).let {
            if (it!!.visibility == View.VISIBLE) {
                ViewUtils.setViewsVisibility(false, containerView?.findViewById(R.id.viewBottomPanel))
                ViewUtils.setViewsVisibility(true, containerView?.findViewById(R.id.tvChatFreezed))
            }
        }
    }

    /**
     * Restores the bottom panel unconditionally, whichever inner panel was visible before
     * freezeChat.
     */
    fun unfreezeChat() {
        ViewUtils.setViewsVisibility(true, containerView?.findViewById(R.id.viewBottomPanel))
        ViewUtils.setViewsVisibility(false, containerView?.findViewById(R.id.tvChatFreezed))
    }

    /**
     * The file icon is dimmed to 0.6 alpha, and showSendTextIcon restores full opacity along with
     * the send icon.
     */
    fun showSendFileIcon() {
        containerView!!.findViewById<ImageView>(R.id.btnSendMessage)!!.setImageResource(R.drawable.ic_messenger_send_file)
        containerView!!.findViewById<ImageView>(R.id.btnSendMessage)!!.alpha = .6f
    }

    fun showSendTextIcon() {
        containerView!!.findViewById<ImageView>(R.id.btnSendMessage)!!.setImageResource(R.drawable.ic_send)
        containerView!!.findViewById<ImageView>(R.id.btnSendMessage)!!.alpha = 1f
    }

    fun clearText() {
        // Setting the text to "" fires etMessageTextChanges, so subscribers see an empty value and
        // isMessageEmpty becomes true.
        containerView!!.findViewById<EmojiconEditTextEx>(R.id.etMessage)!!.setText("")
    }

    /**
     * This overload shows already-resolved text, with the same toast or snackbar choice as the
     * resource-based showError.
     */
    fun showError(text: String, asToast: Boolean = false) {
        when (asToast) {
            true -> NoteController.toasts().showNotification(context, text)
            false -> NoteController.snacks().showNotification(view, text)
        }
    }
}
