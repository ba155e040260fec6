/*
 * Shows a toolbar with a back arrow and the purchases title, then inflates the billing layout. It
 * attaches the presenter once the view exists and detaches it when the view goes.
 */
package mobi.garlavel.inapp.billing_screen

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
 * The user's purchases: the active ones from the backend and the ones still being validated.
 */
class BillingFragment : NewToolbarFragment() {

    /**
     * Must be injected before onViewCreated, which uses it at once.
     */
    @Inject
    lateinit var presenter: BillingFragmentPresenter

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder =
        super.buildToolbarConfig()
            .setNavigationType(NavigationType.BACK)
            .setTitle(getString(R.string.my_purchases_title))
            .setNavigationIcon(R.drawable.arrow_back)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_billing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment made without arguments gives the presenter an empty bundle, never null.
        presenter.attach(view, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, while the view is still in place.
        presenter.detach()
        super.onDestroyView()
    }
}
