/*
 * Hosts one of two presenters, chosen by a flag in the arguments: the invite presenter or the
 * operators presenter. Both are injected lazily, so only the chosen one is built. The chosen
 * presenter is held from view creation until view destruction, and it receives the view, the
 * arguments and back presses.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.chatsettings.operators.ChatOperatorsManagementPresenter
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * Picking users for an existing chat: new members to invite, or, in operators mode, members to
 * make operators.
 */
class ChatUserManagementFragment : NewToolbarFragment() {

    @Inject
    lateinit var invitePresenter: Lazy<InviteNewUsersManagementPresenter>

    @Inject
    lateinit var operatorsPresenter: Lazy<ChatOperatorsManagementPresenter>

    private var presenter: ChatUsersManagementPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_user_management, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle.EMPTY
        // A missing flag reads as false, so empty or absent arguments choose the invite presenter.
        val presenter = if (args.getBoolean(ARG_OPERATORS_MODE)) operatorsPresenter.get() else invitePresenter.get()
        // Kept in the field so that onBackPressed and onDestroyView reach the same instance that
        // was attached.
        this.presenter = presenter
        presenter.attach(view, args)
    }

    /**
     * Before the view is created, or after it is destroyed, back is not consumed here.
     */
    override fun onBackPressed(): Boolean = presenter?.onBackPressed() ?: false

    override fun onDestroyView() {
        presenter?.detach()
        // Cleared so that back presses after the view is gone do not reach the detached presenter.
        presenter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The fragment tag of this screen.
         */
        const val TAG = "ChatUserManagementFragment"

        private const val ARG_OPERATORS_MODE = "ARG_OPERATORS_MODE"

        fun newInstance(chat: Chat, operatorsMode: Boolean): ChatUserManagementFragment =
            ChatUserManagementFragment().apply {
                // The mode flag is read back in onViewCreated to choose the presenter; the chat
                // travels under ChatUtils.PARAM_CHAT.
                arguments = bundleOf(ChatUtils.PARAM_CHAT to chat, ARG_OPERATORS_MODE to operatorsMode)
            }
    }
}
