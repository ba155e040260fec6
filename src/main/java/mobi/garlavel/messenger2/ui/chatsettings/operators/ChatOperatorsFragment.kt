/*
 * Hosts the operators list, reusing the members list layout with its toolbar title changed. It
 * attaches the injected presenter with the fragment arguments once the view exists, and detaches
 * it before the view is destroyed.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

/**
 * The operators of a chat (opened with PARAM_CHAT); its admin adds and removes them here.
 */
class ChatOperatorsFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: ChatOperatorsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_members, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set before attach because the layout is shared with the members screen.
        view.findViewById<TextView>(R.id.tvToolbarTitle)!!.setText(R.string.messenger_operators)
        // An empty Bundle is passed when the fragment was opened without arguments.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
