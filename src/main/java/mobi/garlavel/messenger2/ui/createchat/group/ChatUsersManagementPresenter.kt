/*
 * Base presenter for screens that pick users. attach builds the view holder and two adapters that
 * share one actionsProvider. It hooks the search field so that each edit reloads candidates
 * through the subclass's getUsersSource. It then lets the subclass wire the action button, draws
 * the current selection and loads the unfiltered list. Picks and drops go through actionsProvider,
 * which changes createChatViewModel.invitedUsers and redraws both lists and the counter;
 * subclasses adjust the counts, the loading and the action.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.safeDispose
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.utils.chatLog

/**
 * Picking users for a chat: searches users as the query is typed, keeps the picked ones in
 * [CreateChatViewModel.invitedUsers] (shown in a strip on top) and caps the selection at the
 * chat's member limit. What the action button does is up to the subclass.
 */
abstract class ChatUsersManagementPresenter(
    private val createChatViewModel: CreateChatViewModel,
    private val searchViewController: SearchViewController,
    private val chatConnectionManager: ChatConnectionManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : BasePresenter() {

    /**
     * Set in attach; using these before attach throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewHolder: ChatUsersManagementViewHolder
    protected lateinit var adapter: ChatItemsSelectionAdapter
    private lateinit var selectedAdapter: ChatSelectedItemsAdapter

    /**
     * The query of the latest load; null means the unfiltered list.
     */
    protected var currentQuery: String? = null
    /**
     * Only the newest search stays subscribed; loadUsers disposes the previous one first.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Members the chat has now.
     */
    protected open fun getTotalMembersCount(): Int = 0

    /**
     * Members the chat will have with the picked users.
     */
    protected open val totalUsersCount: Int
        get() = createChatViewModel.invitedUsers.size + getTotalMembersCount()

    /**
     * The count the member limit applies to.
     */
    protected open fun getMembersTotalCount(): Int = totalUsersCount

    protected open fun isOperatorsMode(): Boolean = false

    /**
     * Called on every load with the current query, or null for the unfiltered list; each emitted
     * list replaces the candidates through onUsersLoaded.
     */
    protected abstract fun getUsersSource(query: String?): Observable<List<ChatUser>>

    /**
     * Called once from attach after viewHolder exists, so implementations can use it.
     */
    protected abstract fun setupActionButtonClicks()

    /**
     * The default shows only user rows and no section rows.
     */
    protected open fun onUsersLoaded(users: List<ChatUser>) {
        adapter.updateData(users.map { ChatSelectionItem.SuggestedUser(it) })
    }

    private val actionsProvider = object : ChatSelectionActionsProvider {
        // Only users count as picked, and they are matched by id, not by instance, so a freshly
        // loaded copy of a picked user still shows its tick.
        override fun contains(item: ChatSelectionItem): Boolean =
            item.isUser() && createChatViewModel.invitedUsers.any { it.id == item.asSuggestedUser().chatUser.id }

        override fun onAdd(item: ChatSelectionItem) {
            // Example: with maxMembers 50, a chat of 48 members and 2 picked users, the default
            // count is 50, so the pick is refused and a snack explains why.
            if (getMembersTotalCount() >= appFeaturesHelper.newChats.maxMembers) {
                NoteController.snacks().showNotification(viewHolder.view, R.string.messenger_chat_members_limit_reached)
                return
            }
            // New picks go to the front, so the strip shows the latest pick first.
            createChatViewModel.invitedUsers.add(0, item.asSuggestedUser().chatUser)
            onSelectionChanged(item)
        }

        override fun onRemove(item: ChatSelectionItem) {
            // Removal is by id and drops every entry with that id, so duplicate entries go
            // together.
            createChatViewModel.invitedUsers.removeAll { it.id == item.asSuggestedUser().chatUser.id }
            onSelectionChanged(item)
        }
    }

    /**
     * Shared by pick and drop: redraws the candidate rows, then rebuilds the strip, the button
     * state and the counter from invitedUsers.
     */
    private fun onSelectionChanged(item: ChatSelectionItem) {
        adapter.updateItem(item)
        adapter.notifyDataSetChanged()
        updateSelection()
    }

    private fun updateSelection() {
        selectedAdapter.updateData(createChatViewModel.invitedUsers.map { ChatSelectionItem.SuggestedUser(it) })
        // The strip is hidden and the action button disabled while nothing is picked.
        viewHolder.showSelectedUsers(createChatViewModel.invitedUsers.isNotEmpty())
        viewHolder.setActionButtonEnabled(createChatViewModel.invitedUsers.isNotEmpty())
        // The format string depends on the limit and is filled with getMembersTotalCount, so a
        // subclass that overrides that count changes the counter too.
        viewHolder.bindCounter(
            String.format(ChatUtils.provideMembersFormatString(appFeaturesHelper.newChats.maxMembers), getMembersTotalCount())
        )
    }

    protected fun handleError(error: Throwable) {
        chatLog(error)
        // Connection failures get the network message; any other error gets the general one.
        val message = when (error) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(viewHolder.view, message)
    }

    private fun loadUsers(query: String?) {
        currentQuery = query
        // Disposing the previous search keeps an older, slower response from overwriting newer
        // results.
        searchDisposable.safeDispose()
        // The subscription is also registered with addDisposable, alongside the other
        // subscriptions of the presenter.
        searchDisposable = getUsersSource(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUsersLoaded(it) }, { handleError(it) })
            .also { addDisposable(it) }
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // Registers a connection consumer that detach removes again, so each attach must be paired
        // with a detach.
        chatConnectionManager.addConnectionConsumer()
        viewHolder = ChatUsersManagementViewHolder(view)
        // Both adapters share actionsProvider, so a pick in the list and a drop in the strip act
        // on the same invitedUsers.
        adapter = ChatItemsSelectionAdapter(view.context, actionsProvider)
        selectedAdapter = ChatSelectedItemsAdapter(actionsProvider)
        viewHolder.setAdapters(adapter, selectedAdapter)

        searchViewController.attach(
            view,
            view.findViewById<LinearLayout>(R.id.search_field_layout)!!,
            view.findViewById<FrameLayout>(R.id.viewListContainer)!!,
            view.findViewById<Toolbar>(R.id.toolbar)!!
        )
        searchViewController.setSearchHint(R.string.search_users_placeholder)
        // skipInitialValue drops the event for the text present at subscription, so the list is
        // not loaded a second time next to loadUsers(null) below.
        addDisposable(searchViewController.onTextChangedEvents()
            .skipInitialValue()
            .subscribe { event ->
                val text = event.editable?.toString().orEmpty()
                // Text no longer than DEFAULT_SEARCH_QUERY_LENGTH loads the unfiltered list; only
                // longer text is sent as a query, the same threshold SearchChatUsersRepository
                // applies.
                loadUsers(if (text.length > ChatUtils.DEFAULT_SEARCH_QUERY_LENGTH) text else null)
            })

        // Runs after viewHolder and the adapters are set, which subclasses depend on.
        setupActionButtonClicks()
        // Draws the strip, the button and the counter from whatever invitedUsers already holds.
        updateSelection()
        loadUsers(null)
    }

    override fun detach() {
        super.detach()
        // Releases what attach set up: the search controller, then the connection consumer.
        searchViewController.detach()
        chatConnectionManager.removeConnectionConsumer()
    }

    /**
     * Closes an open search; false when there was none.
     */
    fun onBackPressed(): Boolean =
        if (searchViewController.isSearchClosed) {
            // Returns false so that the host handles back itself.
            false
        } else {
            searchViewController.closeSearch()
            // Back was used to close the search, so it is consumed.
            true
        }

    class ChatUsersManagementViewHolder(view: View) : NewBaseControllerViewHolder(view) {

        init {
            // The strip of picked items scrolls horizontally.
            view.findViewById<RecyclerView>(R.id.rvSelectedChats)!!.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }

        fun setAdapters(usersAdapter: ChatItemsSelectionAdapter, selectedAdapter: ChatSelectedItemsAdapter) {
            view.findViewById<RecyclerView>(R.id.rvChatUsers)!!.adapter = usersAdapter
            view.findViewById<RecyclerView>(R.id.rvSelectedChats)!!.adapter = selectedAdapter
        }

        fun actionButtonClicks(): Observable<Unit> = view.findViewById<View>(R.id.toolbarActionButton)!!.clicks()

        fun bindActionButton(visible: Boolean) {
            ViewUtils.setViewVisibility(view.findViewById<View>(R.id.toolbarActionButton), visible)
        }

        fun setActionButtonEnabled(enabled: Boolean) {
            view.findViewById<View>(R.id.toolbarActionButton)!!.isEnabled = enabled
        }

        fun bindToolbarTitle(@StringRes title: Int) {
            view.findViewById<TextView>(R.id.tvToolbarTitle)!!.setText(title)
        }

        fun bindCounter(text: String) {
            view.findViewById<TextView>(R.id.tvMembersCounter)!!.text = text
        }

        fun showSelectedUsers(show: Boolean) {
            ViewUtils.setViewVisibility(view.findViewById<View>(R.id.rvSelectedChats), show)
        }

        /**
         * Drops the adapters so the RecyclerViews no longer refer to them.
         */
        override fun unbind() {
            view.findViewById<RecyclerView>(R.id.rvChatUsers)!!.adapter = null
            view.findViewById<RecyclerView>(R.id.rvSelectedChats)!!.adapter = null
        }
    }
}
