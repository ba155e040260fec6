/*
 * Shows a confirmation screen after a data-deletion request. The button click and the back press
 * both remove this fragment through the activity's fragment manager. The click subscription is
 * made in onViewCreated, held in a CompositeDisposable and disposed in onDestroyView before super
 * runs. The back press also removes the fragment tagged "CreateDataDeletionRequestFragment", in
 * the same transaction.
 */
package mobi.garlavel.support.data_deletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState

class DeletionRequestSuccessFragment : NewToolbarFragment() {

    /**
     * Holds the button-click subscription so it can be released together with the view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_data_deletion_request_success, container, false)
    }

    override fun onDestroyView() {
        // Disposing first releases the click subscription, which refers to this fragment, before
        // the base class tears the view down.
        disposables.safeDispose()
        super.onDestroyView()
    }

    override fun isHomeButtonEnabled(): Boolean = false

    override fun getFragmentToolbar() = view?.findViewById<Toolbar>(R.id.toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated layout has no btnChangeEmail view.
        requireView().findViewById<View>(R.id.btnChangeEmail)!!.clicks()
                .subscribe { removeFragment() }
                .addToDisposable(disposables)
    }

    override fun onBackPressed(): Boolean {
        val fm = requireActivity().supportFragmentManager
        val queueTransaction = fm.beginTransaction()

        // If no fragment has this tag, only this fragment is removed.
        val fragment = fm.findFragmentByTag("CreateDataDeletionRequestFragment")
        fragment?.let { queueTransaction.remove(fragment) }

        queueTransaction
                .remove(this)
                .commit()

        return true
    }

    override fun getDefaultToolbarDecoration() =
            super.getDefaultToolbarDecoration()
                    .state(ToolbarState.BACK)
                    .title(getString(R.string.request_data_deletion_toolbar_title))
                    .navIconRes(R.drawable.arrow_back)

    /**
     * Unlike onBackPressed, this leaves any request-form fragment in place.
     */
    private fun removeFragment() {
        requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commit()
    }

    companion object {

        const val TAG = "DeletionRequestSuccessFragment"

        fun instance() = DeletionRequestSuccessFragment()
    }
}
