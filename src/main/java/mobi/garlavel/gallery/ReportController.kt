package mobi.garlavel.gallery

import mobi.garlavel.gallery.adapter.ReportItemType

/**
 * The report item of a gallery's list (an error or an empty feed shown as a page): whether there
 * is one, and showing, updating or removing it.
 */
interface ReportController {

    fun hasReport(): Boolean

    fun removeReport()

    fun updateReport(caption: String?, reportItemType: ReportItemType)
}
