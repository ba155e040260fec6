/*
 * Hosts the chat members screen and passes its view and arguments to the presenter, detaching the
 * presenter when the view goes away.
 */
package mobi.garlavel.messenger2.ui.chatsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

/**
 * The members of a chat (opened with PARAM_CHAT).
 */
class ChatMembersFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: ChatMembersPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_members, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments are replaced by an empty bundle, though the presenter still requires
        // PARAM_CHAT.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        // The presenter is detached before super, while the view still exists.
        presenter.detach()
        super.onDestroyView()
    }
}
