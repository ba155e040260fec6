/*
 * Hosts the full-screen cover viewer: it inflates its own layout, attaches the injected presenter
 * with the fragment arguments once the view exists, and detaches it before the view goes away.
 */
package mobi.garlavel.messenger2.ui.chatsettings.cover_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

/**
 * A chat cover shown full screen, with the chat title; opened with PARAM_TITLE, PARAM_COVER_URL
 * and PARAM_CHAT_TYPE.
 */
class CoverViewerFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: CoverViewerPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cover_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty Bundle when the fragment was opened without arguments.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        // The presenter is released before the base class destroys the view.
        presenter.detach()
        super.onDestroyView()
    }
}
