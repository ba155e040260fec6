/*
 * Lays out the open chats screen and hands its view to the injected presenter, which is attached
 * once the view exists and detached before it is destroyed.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

/**
 * The open chats anyone may join, with a search over them.
 */
class OpenChatsFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: OpenChatsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_open_chats, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun onDestroyView() {
        // Detaching before super.onDestroyView lets the presenter let go of the view while the
        // fragment still holds it.
        presenter.detach()
        super.onDestroyView()
    }
}
