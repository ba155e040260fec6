/*
 * Hosts the data deletion request screen. The presenter is attached to the inflated view once it
 * exists and detached when the view goes away. Activity results the fragment receives are
 * forwarded to it as request and result codes.
 */
package mobi.garlavel.support.data_deletion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarFragment

/**
 * Asks for the email whose personal data is to be deleted and sends the request; the result
 * screens are added over it.
 */
open class CreateDataDeletionRequestFragment : ToolbarFragment() {

    /**
     * Must be set by injection before onViewCreated. The rest callback also reaches it through the
     * fragment to report the request's outcome.
     */
    @Inject
    lateinit var presenter: CreateDataDeletionRequestPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_data_deletion_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.title = getString(R.string.request_data_deletion_toolbar_title)
        // Attached with an empty Bundle, so it gets no saved state from here.
        presenter.attach(view, Bundle.EMPTY)
    }

    override fun onDestroyView() {
        // Detached before the superclass tears the view down, while the view still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        // The result Intent is not passed on; the presenter sees only the two codes.
        presenter.onActivityResult(requestCode, resultCode)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CreateDataDeletionRequestFragment = CreateDataDeletionRequestFragment()
    }
}
