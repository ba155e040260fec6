/*
 * A gallery item holder that also acts as a ReportRefresher, passing each refreshReport call, with
 * its report text and type, straight to its NewReportViewController.
 */
package mobi.garlavel.gallery_new.items.recycleview.holder

import android.view.View

import mobi.garlavel.gallery.adapter.ReportItemType
import mobi.garlavel.gallery.items.controllers.report.ReportRefresher
import mobi.garlavel.gallery_new.items.controllers.report.NewReportViewController

class NewReportViewHolder(
    private val mController: NewReportViewController,
    view: View
) : NewGalleryItemViewHolder(mController, view),
    ReportRefresher {

    override fun refreshReport(report: String, type: ReportItemType) {
        mController.refreshReport(report, type)
    }
}
