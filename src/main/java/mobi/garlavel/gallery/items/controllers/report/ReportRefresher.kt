package mobi.garlavel.gallery.items.controllers.report

import mobi.garlavel.gallery.adapter.ReportItemType

/**
 * A report page that can show a new report text in place of the one it was made with.
 */
interface ReportRefresher {

    fun refreshReport(report: String, type: ReportItemType)
}
