/*
 * Shows the incoming location requests under a toolbar with a back arrow and hands the view and
 * the fragment arguments to an injected presenter, which runs the screen from attach until detach.
 * The listener is only kept in a field until the view exists and is copied onto the presenter in
 * onViewCreated. So setActionListener has to be called before the view is created, or that view
 * never hears of answers.
 */
package mobi.garlavel.map.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarConfig

import toolbar.NavigationType

/**
 * The location requests of other users, each to accept or reject. The action listener hears of
 * every answered request.
 */
class GeoRequestsFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: GeoRequestsPresenter

    private var actionListener: (() -> Unit)? = null

    fun setActionListener(listener: () -> Unit) {
        actionListener = listener
    }

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder =
        super.buildToolbarConfig()
            .setNavigationType(NavigationType.BACK)
            .setTitle(getString(R.string.map_requests_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_geo_requests, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.actionListener = actionListener
        presenter.attach(view, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        // The presenter's reference is dropped first, so it no longer points at a listener for a
        // view that is gone.
        presenter.actionListener = null
        presenter.detach()
        super.onDestroyView()
    }
}
