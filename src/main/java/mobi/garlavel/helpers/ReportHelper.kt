/*
 * Finds a screen's report, error and loading views under a root view, switches their visibility
 * for the report, error and loading states, and forwards taps on the retry view to a
 * RetryListener. bind must run before the other calls, since every view field starts null and
 * setReportText only reaches views through safe calls. A retry tap goes through handleTryAgain,
 * which hides the error views and then notifies the listener. unbind removes the click listener
 * and clears the retry listener and all view references.
 */
package mobi.garlavel.helpers

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.gnext.x.R
import javax.inject.Inject

class ReportHelper @Inject constructor() {

    var reportLayout: View? = null
        private set
    var reportEmodji: TextView? = null
        private set
    var reportText: TextView? = null
        private set
    var tryAgainView: View? = null
        private set
    var progressBar: View? = null
        private set
    var retryListener: RetryListener? = null

    /**
     * The error views are hidden before the callback so that anything the listener shows, such as
     * a new showLoading or showError, is not hidden again afterwards.
     */
    private fun handleTryAgain() {
        hideError()
        notifyRetryListener()
    }

    private fun notifyRetryListener() {
        retryListener?.onRetryClicked()
    }

    fun bind(rootView: View) {
        reportLayout = rootView.findViewById(R.id.reportLayout)
        reportEmodji = rootView.findViewById(R.id.reportEmodji)
        reportText = rootView.findViewById(R.id.reportText)
        tryAgainView = rootView.findViewById<View>(R.id.tryAgain)?.also { it.setOnClickListener { handleTryAgain() } }
        progressBar = rootView.findViewById(R.id.progressView)
    }

    fun hideError() {
        ViewUtils.setVisibility(
            arrayOf(tryAgainView, reportEmodji, reportLayout),
            false
        )
    }

    fun hideLoading() {
        ViewUtils.setVisibility(arrayOf(progressBar), false)
    }

    fun hideReport() {
        ViewUtils.setVisibility(
            arrayOf(tryAgainView, reportEmodji, reportLayout),
            false
        )
    }

    fun setReportText(emodji: String?, text: String?) {
        reportEmodji?.text = emodji
        reportText?.text = text
    }

    fun setReportText(emodji: String?, @StringRes textId: Int) {
        reportEmodji?.text = emodji
        reportText?.setText(textId)
    }

    fun setReportText(@StringRes textId: Int) {
        reportText?.setText(textId)
    }

    fun showError() {
        ViewUtils.setVisibility(
            arrayOf(tryAgainView, reportLayout),
            true
        )
        ViewUtils.setVisibility(arrayOf(reportEmodji), false)
        hideLoading()
    }

    fun showLoading() {
        ViewUtils.setVisibility(arrayOf(progressBar), true)
    }

    fun showReport() {
        ViewUtils.setVisibility(arrayOf(tryAgainView), false)
        // The emoji is shown only when it has text. For example, after setReportText(null, text)
        // it stays hidden, while the textId-only overload leaves any earlier emoji text in place.
        ViewUtils.setVisibility(arrayOf(reportEmodji), !TextUtils.isEmpty(reportEmodji?.text))
        ViewUtils.setVisibility(arrayOf(reportLayout), true)
        hideLoading()
    }

    fun unbind() {
        tryAgainView?.setOnClickListener(null)
        retryListener = null
        reportLayout = null
        reportEmodji = null
        reportText = null
        tryAgainView = null
        progressBar = null
    }

    fun interface RetryListener {
        fun onRetryClicked()
    }
}
