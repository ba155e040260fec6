/*
 * Shows the failure screen for a data deletion request. Retry runs the callback set by whoever
 * opened it and then removes this fragment; Support opens FeedbackActivity. Click subscriptions
 * are collected in one CompositeDisposable, which is disposed when the view is destroyed.
 */
package mobi.garlavel.support.data_deletion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.support.FeedbackActivity

class DeletionRequestFailFragment : NewToolbarFragment() {

    companion object {
        fun instance(): DeletionRequestFailFragment {
            return DeletionRequestFailFragment()
        }

        const val TAG = "DeletionRequestFailFragment"
    }

    /**
     * Must be set before showing; it is a plain field, so after the fragment is recreated it is
     * null and retry only removes the screen.
     */
    var onRetryRunnable: (() -> Unit)? = null
    private val disposables = CompositeDisposable()

    private fun onRetryClicked(unit: Unit) {
        onRetryRunnable?.invoke()
        removeFragment()
    }

    private fun onSupportClicked(unit: Unit) {
        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    }

    /**
     * Removes from the activity's manager, the one the presenter added this fragment to,
     * uncovering the request screen.
     */
    private fun removeFragment() {
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Back-arrow toolbar with the deletion request title.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.request_data_deletion_toolbar_title))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun getFragmentToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    /**
     * Back removes only this screen and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        removeFragment()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_data_deletion_request_fail, container, false)
    }

    /**
     * Disposed before super so the click streams end with the view they listen to.
     */
    override fun onDestroyView() {
        disposables.safeDispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Capitalises the first letter of the support label with fixed US rules, whatever the
        // device locale.
        this.view!!.findViewById<Button>(R.id.btnSupport)!!.text = getString(R.string.support_title).capitalize(Locale.US)
        this.view!!.findViewById<View>(R.id.btnTryAgain)!!
            .clicks()
            .subscribe { onRetryClicked(it) }
            .addToDisposable(disposables)
        this.view!!.findViewById<View>(R.id.btnSupport)!!
            .clicks()
            .subscribe { onSupportClicked(it) }
            .addToDisposable(disposables)
    }

    override fun isToolbarAllowed(): Boolean {
        return false
    }
}
