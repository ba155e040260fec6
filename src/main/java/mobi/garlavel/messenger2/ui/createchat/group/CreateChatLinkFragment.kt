/*
 * Screen shell for the link step of a new open chat. The injected presenter does all the work; it
 * is attached once the view exists and detached before the view is destroyed. This class does not
 * override back presses.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

/**
 * The link of a new open chat.
 */
class CreateChatLinkFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: CreateChatLinkPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_chat_link, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * CreateChatLinkPresenter also removes this screen by TAG after the chat is made.
     */
    companion object {
        /**
         * The screen key and fragment tag of this screen.
         */
        const val TAG = "CreateChatLinkFragment"
    }
}
