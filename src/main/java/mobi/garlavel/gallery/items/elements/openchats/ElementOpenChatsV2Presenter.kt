/*
 * Fills a gallery element with a list of open chats and opens the chat a user taps. attach copies
 * the chat list from its Bundle, builds an adapter capped by the feature settings' maximum member
 * count and routes its clicks to onChatClicked. It then restores the header and list view state
 * that detach saves under the same two string keys. A tapped chat opens at once for a logged-in
 * user. Otherwise the auth screen opens first, and the chat opens only when that screen returns
 * RESULT_OK.
 */
package mobi.garlavel.gallery.items.elements.openchats

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.openchats.OpenChatsAdapter
import mobi.garlavel.messenger2.ui.openchats.OpenChatsViewHolder
import mobi.garlavel.social.auth.AuthSessionManager

@GalleryScope
class ElementOpenChatsV2Presenter @Inject constructor(
    private val viewStateHolder: FragmentViewStateHolder,
    private val rxActivityResultManager: RxActivityResultManager,
    private val messengerNavigator: NewMessengerNavigator,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val authSessionManager: AuthSessionManager,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : BasePresenter() {

    /**
     * Each of these is reassigned on every attach, so a single scoped instance can be reused;
     * detach before the first attach throws.
     */
    private lateinit var viewHolder: OpenChatsViewHolder
    private lateinit var chats: ArrayList<Chat>
    private lateinit var adapter: OpenChatsAdapter

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        viewHolder = OpenChatsViewHolder(view)
        // Copies the list into a new ArrayList. The !! throws if the Bundle has no ARG_CHATS_LIST
        // entry.
        chats = ArrayList(args.getParcelableArrayList<Chat>(ARG_CHATS_LIST)!!)

        adapter = OpenChatsAdapter(view.context, appFeaturesHelper.newChats.maxMembers, false)
        adapter.updateData(chats)
        viewHolder.setAdapter(adapter)
        // Each emitted Chat goes to onChatClicked; the subscription is registered through the
        // presenter's addDisposable.
        adapter.clicks.subscribe(::onChatClicked).addDisposable()

        // These keys must match the ones used in detach exactly, or the saved header and list
        // state is never found.
        viewStateHolder.restoreState(
            "ElementOpenChatsV2Presenter.HEADER_SAVE_STAGE_TAG",
            viewHolder.containerView?.findViewById<View>(R.id.headeredCoordinator)!!
        )
        viewStateHolder.restoreState(
            "ElementOpenChatsV2Presenter.LIST_SAVE_STATE_TAG",
            viewHolder.containerView?.findViewById<View>(R.id.headeredList)!!
        )

        ViewUtils.setViewsVisibility(
            !tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled,
            viewHolder.containerView?.findViewById<View>(R.id.headeredListSwipeToContinue)
        )
    }

    override fun detach() {
        // The base detach runs before the state is saved; the views are still reached through
        // viewHolder.
        super.detach()

        viewStateHolder.saveState(
            "ElementOpenChatsV2Presenter.HEADER_SAVE_STAGE_TAG",
            viewHolder.containerView?.findViewById<View>(R.id.headeredCoordinator)!!
        )
        viewStateHolder.saveState(
            "ElementOpenChatsV2Presenter.LIST_SAVE_STATE_TAG",
            viewHolder.containerView?.findViewById<View>(R.id.headeredList)!!
        )
    }

    //region actions
    private fun onChatClicked(chat: Chat) {
        if (authSessionManager.isUserLoggedIn) {
            goToChat(chat)
        } else {
            // take(1) handles only the first result for this request code, and filter drops any
            // result that is not OK, so a cancelled login opens nothing. The auth screen is
            // started from doOnSubscribe, so the result observer exists before the screen can
            // return.
            rxActivityResultManager.observeResult(REQUEST_CODE_OPEN_CHAT_AUTH)
                .take(1)
                .filter(::isResultOk)
                .doOnSubscribe(::openAuthScreen)
                .subscribe { goToChatAfterAuth(chat, it) }
                .addDisposable()
        }
    }

    /**
     * For example, RESULT_OK (-1) gives true and RESULT_CANCELED (0) gives false.
     */
    private fun isResultOk(data: ActivityResult.Data) = data.resultCode == Activity.RESULT_OK

    /**
     * The unused Disposable parameter matches the consumer that doOnSubscribe expects.
     */
    private fun openAuthScreen(@Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        messengerNavigator.openAuthActivityForResult(REQUEST_CODE_OPEN_CHAT_AUTH, "open_chat")
    }

    private fun goToChatAfterAuth(chat: Chat, @Suppress("UNUSED_PARAMETER") data: ActivityResult.Data) {
        goToChat(chat)
    }

    /**
     * Both the logged-in path and the after-auth path end here. The tap is tracked before the chat
     * screen is opened by chat name as an open chat.
     */
    private fun goToChat(chat: Chat) {
        chatAnalyticsManager.trackIEOpenChatsTapped()
        chatScreenNavigator.openChatScreen(chatName = chat.name, isOpenChat = true)
    }
    //endregion

    companion object {
        /**
         * The same code is used to start the auth activity and to observe its result, so both
         * calls stay paired.
         */
        const val REQUEST_CODE_OPEN_CHAT_AUTH = 1219
        const val ARG_CHATS_LIST = "ElementOpenChatsV2Presenter.ARG_CHATS_LIST"
    }
}
