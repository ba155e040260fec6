/*
 * Screen shell for starting a chat: all behaviour lives in the injected presenter, which is
 * attached once the view exists and detached before the view is torn down, and which also decides
 * back presses.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

/**
 * Starting a chat: a direct chat with a found user, or a new group or open chat.
 */
class CreateChatFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: CreateChatPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created without arguments passes an empty bundle, so attach always receives a
        // non-null Bundle.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
