package mobi.garlavel.messenger2.ui.chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.toolbar.ToolbarConfig

/**
 * The chats of the user (the chat menu item's screen), with the invites count and the way to a
 * new chat. Arguments with PARAM_CHAT and PARAM_CHAT_NAME open that chat on top.
 */
class NewChatListFragment : NewMenuFragment() {

    @Inject
    lateinit var presenter: ChatListPresenter

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder =
        super.buildToolbarConfig().setTitle(getString(R.string.messenger_chats_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
