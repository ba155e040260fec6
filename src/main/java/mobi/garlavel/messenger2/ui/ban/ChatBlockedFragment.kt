/*
 * Only inflates the blocked layout and gives the view and its arguments to ChatBlockedPresenter,
 * which does the rest. The presenter is attached once the view exists and detached before the view
 * goes, so it never holds a destroyed view.
 */
package mobi.garlavel.messenger2.ui.ban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarConfig

/**
 * Shown in place of the chats to a user blocked in the messenger, with the way to the support.
 */
class ChatBlockedFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: ChatBlockedPresenter

    override fun isMenuToolbarEnabled(): Boolean = true

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder =
        super.buildToolbarConfig().setTitle(getString(R.string.messenger_chats_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_blocked, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment opened without arguments passes an empty Bundle, so the presenter never gets
        // null.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
