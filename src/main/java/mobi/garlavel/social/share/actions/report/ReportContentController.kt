package mobi.garlavel.social.share.actions.report

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import dialogs.AbuseListener
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.dialog.AbuseBottomSheetDialog
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

/**
 * The report action of the share popup: lets the user pick the abuse reason, then asks the view
 * model to send the report. Only the content of the latest report request is reported.
 */
class ReportContentController @Inject constructor(
    private val activity: Activity,
    private val sharingActionsViewModel: SharingActionsViewModel
) : Controller {

    private var reportedContent: GarlaVel? = null
    private var attached = false

    private val abuseListener = AbuseListener { abusingItemId, reason ->
        val content = reportedContent
        val reasonName = AbuseBottomSheetDialog.getReasonName(reason)
        // A dialog answered after detach, or for another content, is dropped.
        if (attached && content != null && content.id == abusingItemId && reasonName != null) {
            sharingActionsViewModel.report(content, reasonName)
        }
        reportedContent = null
    }

    override fun attach() {
        super.attach()
        attached = true
    }

    override fun detach() {
        attached = false
        reportedContent = null
        super.detach()
    }

    fun report(content: GarlaVel) {
        reportedContent = content
        val dialog = AbuseBottomSheetDialog.newInstance(content.id)
        dialog.setListener(abuseListener)
        dialog.show((activity as FragmentActivity).supportFragmentManager, TAG)
    }

    private companion object {
        const val TAG = "ReportContentController.ABUSE_DIALOG"
    }
}
