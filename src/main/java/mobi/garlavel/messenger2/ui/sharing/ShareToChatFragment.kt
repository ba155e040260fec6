/*
 * Lays out the share-to-chat screen and delegates everything to the injected presenter: it is
 * attached with the fragment arguments, or an empty bundle, once the view exists, asked about back
 * presses, and detached before the view goes.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarFragment

/**
 * Sharing a content (ShareToChatPresenter.PARAM_CONTENT) to chats and users picked from a list,
 * with an optional comment.
 */
class ShareToChatFragment : ToolbarFragment() {

    @Inject
    lateinit var presenter: ShareToChatPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_share_to_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun onDestroyView() {
        // Detaching first lets the presenter release the view while the fragment still holds it.
        presenter.detach()
        super.onDestroyView()
    }
}
