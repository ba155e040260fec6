/*
 * Drives a screen where the user picks chats and users and sends them a shared link plus an
 * optional comment. attach must run first: it sets every lateinit field, binds the adapters,
 * search field, connectivity stream and share button, and runs the initial search. The current
 * selection lives in shareToChatViewModel.chatsToShare, which both adapters read and change
 * through usersActionsProvider. Sharing goes through chatBackendFacade, then either finishes
 * through sharingResultProxy or opens a dialog that resends only the failed targets. detach
 * releases the search subscription, the connection consumer and the view holder.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.di.ShareToChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.connection_status.NetworkConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.group.ChatItemsSelectionAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectedItemsAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectionActionsProvider
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.social.share.ShareLinkContent
import mobi.garlavel.social.share.SharingResultProxy

class ShareToChatPresenter @Inject constructor(
    private val searchViewController: SearchViewController,
    private val keyboardController: KeyboardController,
    private val chatConnectionManager: ChatConnectionManager,
    private val chatsSharingListCreator: ChatsSharingListCreator,
    private val chatBackendFacade: ChatBackendFacade,
    private val progressDialogController: ProgressDialogController,
    private val activity: FragmentActivity,
    private val connectionStatusPresenter: NetworkConnectionStatusPresenter,
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val sharingResultProxy: SharingResultProxy,
    private val connectivityMonitor: ConnectivityMonitor,
    private val shareToChatViewModel: ShareToChatViewModel,
    private val chatAnalyticsManager: ChatAnalyticsManager
) : BasePresenter() {

    /**
     * Each lateinit field is assigned only in attach, so a callback that fires before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: ShareToChatViewHolder
    private lateinit var shareContent: ShareLinkContent
    private lateinit var selectionAdapter: ChatItemsSelectionAdapter
    private lateinit var selectedUsersAdapter: ChatSelectedItemsAdapter
    private lateinit var bundle: Bundle

    /**
     * Last query given to performSearch, used to skip repeated searches; null means an unfiltered
     * list.
     */
    private var searchQuery: String? = null
    private var searchDisposable: Disposable? = null
    /**
     * Starts as true, so until the connectivity monitor emits, only the selection decides whether
     * the action button is enabled.
     */
    private var isOnline: Boolean = true

    private fun onSearchTextChanged(event: TextViewAfterTextChangeEvent) {
        // The elvis binds tighter than the comparison, so this reads (length or 0) > 1: "a" clears
        // the filter via a null query, while "ab" searches for "ab".
        val isLengthOK = event.editable?.length ?: 0 > 1
        if (isLengthOK) {
            performSearch(event.editable.toString(), false)
        } else {
            performSearch(null, false)
        }
    }

    private fun onOnlineStatusChanged(online: Boolean) {
        this.isOnline = online
        viewHolder.setActionButtonEnabled(canEnableActionButton())
    }

    private fun onShareButtonClicked(data: Unit) {
        chatLog("on share click")
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById<View>(R.id.etSearch))

        // Chats are addressed by name and users by id, matching the two lists that performShare
        // sends to the backend.
        val chats: List<String> = shareToChatViewModel.chatsToShare.filter { it.isChat() }.map { it.asSuggestedChat().chat.name }
        val users: List<String> = shareToChatViewModel.chatsToShare.filter { it.isUser() }.map { it.asSuggestedUser().chatUser.id }

        performShare(chats, users)
    }

    /**
     * Both adapters share this provider, so toggling an item in either list updates the shared
     * selection, both lists, the selected strip's visibility and the button.
     */
    private val usersActionsProvider = object : ChatSelectionActionsProvider {
        override fun contains(item: ChatSelectionItem): Boolean {
            return shareToChatViewModel.chatsToShare.contains(item)
        }

        override fun onAdd(item: ChatSelectionItem) {
            // Inserting at index 0 puts the newest selection first in the list handed to the
            // selected adapter.
            shareToChatViewModel.chatsToShare.add(0, item)
            selectedUsersAdapter.updateData(shareToChatViewModel.chatsToShare)
            // After an add the selection cannot be empty, so the strip is shown without checking.
            viewHolder.showSelectedUsers(true)
            selectionAdapter.updateItem(item)
            viewHolder.setActionButtonEnabled(canEnableActionButton())
        }

        override fun onRemove(item: ChatSelectionItem) {
            shareToChatViewModel.chatsToShare.remove(item)
            selectedUsersAdapter.updateData(shareToChatViewModel.chatsToShare)
            // The strip is hidden only once the last selected item is removed.
            viewHolder.showSelectedUsers(shareToChatViewModel.chatsToShare.isNotEmpty())
            selectionAdapter.updateItem(item)
            viewHolder.setActionButtonEnabled(canEnableActionButton())
        }
    }

    private fun canEnableActionButton(): Boolean {
        return isOnline && shareToChatViewModel.chatsToShare.isNotEmpty()
    }

    /**
     * Handles both outcomes. When error is false, chatNames and userIds are the targets the
     * backend reported as failed. When error is true, the whole request failed and every selected
     * target counts as failed.
     */
    private fun showShareFailedDialog(chatNames: List<String>, userIds: List<String>, error: Boolean) {
        progressDialogController.hideDialog()
        if (!error) {
            // Only a completed request is tracked, and then only for the targets that did not
            // fail.
            trackTextMessagesSent(chatNames, userIds)
        }

        // For example, a successful response with empty failure maps skips to finishShare, while
        // one failed user id opens the dialog listing just that user.
        if (error || userIds.isNotEmpty() || chatNames.isNotEmpty()) {
            val failedUsers = when (error) {
                true -> shareToChatViewModel.chatsToShare.filter { it.isUser() }.map { it.asSuggestedUser().chatUser }
                false -> shareToChatViewModel.chatsToShare.filter {
                    it.isUser() && userIds.contains(it.asSuggestedUser().chatUser.id)
                }.map { it.asSuggestedUser().chatUser }
            }

            val failedChats = when (error) {
                true -> shareToChatViewModel.chatsToShare.filter { it.isChat() }.map { it.asSuggestedChat().chat }
                false -> shareToChatViewModel.chatsToShare.filter {
                    it.isChat() && chatNames.contains(it.asSuggestedChat().chat.name)
                }.map { it.asSuggestedChat().chat }
            }

            // The dialog gets chat titles followed by user nicks, in selection order.
            val resendDialog = ChatsSharingFailedDialog.newInstance(
                failedChats.map { it.title } + failedUsers.map { it.nick }
            )
            // Each resend click resends the same failed lists; the subscription is disposed along
            // with the presenter's other disposables.
            addDisposable(resendDialog.resendClicks.subscribe {
                resendFailedShare(resendDialog, failedChats, failedUsers, it)
            })
            resendDialog.show(activity.supportFragmentManager, null)
        } else {
            finishShare()
        }
    }

    private fun resendFailedShare(
        resendDialog: ChatsSharingFailedDialog,
        failedChats: List<Chat>,
        failedUsers: List<ChatUser>,
        data: Unit
    ) {
        // Allowing state loss lets the dismiss go through even if the activity has already saved
        // its state.
        resendDialog.dismissAllowingStateLoss()
        // Only the failed targets are resent. The result comes back through showShareFailedDialog,
        // so failures can repeat until everything succeeds.
        performShare(failedChats.map { it.name }, failedUsers.map { it.id })
    }

    private fun finishShare() {
        progressDialogController.hideDialog()
        sharingResultProxy.succeed()
    }

    /**
     * force skips the duplicate-query check. For example, typing "ab" twice in a row searches
     * once.
     */
    private fun performSearch(query: String?, force: Boolean) {
        if (query == searchQuery && !force) {
            return
        }

        searchQuery = query
        // Disposing the previous search keeps its late results from overwriting those of the newer
        // query.
        searchDisposable.safeDispose()
        // A null query is sent as an empty string, and open chats are included only when the
        // criterion allows them.
        searchDisposable = chatsSharingListCreator.provideChats(query.orEmpty(), openChatEnabledCriterion.isOpenChatEnabled())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe({ updateSearchResults(it) })
    }

    private fun updateSearchResults(list: List<ChatSelectionItem>) {
        selectionAdapter.updateData(list)
    }

    private fun performShare(chats: List<String>, users: List<String>) {
        progressDialogController.showDialog()
        // The comment is always appended after a space: link "L" with an empty comment gives "L ".
        val message = shareContent.link + " " + viewHolder.getCommentText()
        // The request runs on the IO scheduler and reports on the main thread. A response passes
        // the keys of its errorChats and errorUsers maps as the failed targets, and an error
        // passes empty lists with error set to true.
        addDisposable(
            chatBackendFacade.shareMessage(message, chats, users)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeResponseSubscribe(
                    { showShareFailedDialog(it.errorChats.keys.toList(), it.errorUsers.keys.toList(), false) },
                    { showShareFailedDialog(listOf(), listOf(), true) }
                )
        )
    }

    private fun trackShareAnalytics() {
        // The tracking values come from a nested bundle in the attach arguments. If it is missing,
        // a soft assertion is raised and nothing is tracked.
        val shareData = bundle.getBundle("INTENT_SHARE_DATA")
        if (shareData == null) {
            SoftAssert.fail(IllegalStateException("Undefined intent share data"))
            return
        }

        val trackingCategory = shareData.getString("INTENT_DATA_TRACKING_CATEGORY")
        val trackingValue = shareData.getString("INTENT_DATA_TRACKING_VALUE")
        val contentId = shareContent.shareRefer.contentId
        chatAnalyticsManager.trackShareContent(
            contentId,
            trackingCategory,
            trackingValue,
            shareContent.shareRefer.contentFeedSource
        )
    }

    /**
     * The first filter drops items that are neither chat nor user. The next two drop failed
     * targets, so each remaining item is a successful send.
     */
    private fun trackTextMessagesSent(chatNames: List<String>, userIds: List<String>) {
        shareToChatViewModel.chatsToShare
            .filter { it.isChat() || it.isUser() }
            /* skip the users and chats the message could not be sent to */
            .filterNot { it.isUser() && userIds.contains(it.asSuggestedUser().chatUser.id) }
            .filterNot { it.isChat() && chatNames.contains(it.asSuggestedChat().chat.name) }
            .forEach { item ->
                chatAnalyticsManager.trackTextMessageSent(
                    chatName = when {
                        item.isUser() -> item.asSuggestedUser().chatUser.id
                        item.isChat() -> item.asSuggestedChat().chat.name
                        else -> throw IllegalStateException("Unexpected item $item, neither user nor chat")
                    },
                    chatType = when {
                        item.isUser() -> ChatType.DIRECT.type
                        item.isChat() -> item.asSuggestedChat().chat.type
                        else -> throw IllegalStateException("Unexpected item $item, neither user nor chat")
                    }
                )

                // Runs once per successful target, so sharing to three targets records the share
                // content three times.
                trackShareAnalytics()
            }
    }

    /**
     * Steps run in order: bundle and content first, because later steps and callbacks read them.
     * The !! on the content parcelable throws if PARAM_CONTENT is missing from args.
     */
    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        bundle = args
        // Paired with removeConnectionConsumer in detach.
        chatConnectionManager.addConnectionConsumer()
        shareContent = args.getParcelable(PARAM_CONTENT)!!
        viewHolder = ShareToChatViewHolder(view)

        connectionStatusPresenter.attach(view.findViewById(R.id.viewConnectionStatus)!!)

        selectionAdapter = ChatItemsSelectionAdapter(view.context, usersActionsProvider)
        selectedUsersAdapter = ChatSelectedItemsAdapter(usersActionsProvider)
        viewHolder.setSelectableUsersAdapter(selectionAdapter)
        viewHolder.setSelectedUserAdapter(selectedUsersAdapter)
        Glide.with(view.context).asBitmap()
            .load(shareContent.data)
            .into(viewHolder.containerView!!.findViewById<ImageView>(R.id.ivContentPreview)!!)

        searchViewController.apply {
            attach(view,
                view.findViewById<LinearLayout>(R.id.search_field_layout)!!,
                view.findViewById<FrameLayout>(R.id.viewSelectionListContainer)!!,
                view.findViewById<LinearLayout>(R.id.containerToolbar)!!
            )
            setSearchHint(R.string.messenger_chat_sharing_popup_search_placeholder)
        }

        // skipInitialValue ignores the emission of the field's current text on subscribe; the
        // first list comes from the forced search below.
        addDisposable(
            searchViewController.onTextChangedEvents()
                .skipInitialValue()
                .subscribe { onSearchTextChanged(it) }
        )

        // distinctUntilChanged passes on only real status changes, and updates are handled on the
        // main thread because they touch the view.
        addDisposable(
            connectivityMonitor.isActiveToObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onOnlineStatusChanged(it) }
        )

        // searchQuery is already null here, so without force the duplicate check would skip this
        // first load.
        performSearch(null, true)

        addDisposable(
            viewHolder.actionButtonClicks().subscribe { onShareButtonClicked(it) }
        )
    }

    /**
     * searchDisposable is not registered through addDisposable, so it has to be disposed here.
     */
    override fun detach() {
        super.detach()
        searchDisposable.safeDispose()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        viewHolder.unbind()
    }

    /**
     * Returns true when the back press was used to close an open search, and false to let the
     * caller handle it.
     */
    fun onBackPressed(): Boolean {
        when (searchViewController.isSearchClosed) {
            true -> return false
            false -> {
                searchViewController.closeSearch()
                return true
            }
        }
    }

    companion object {
        /**
         * Argument key under which attach expects the ShareLinkContent parcelable.
         */
        const val PARAM_CONTENT = "PARAM_CONTENT"
    }
}
