/*
 * ReportFlowListener whose four methods return Unit and ignore every argument, so no report screen
 * opens through it. Unlike ReportFlowRouter, it takes no AppRouter, so it can be constructed
 * without dependencies.
 */
package app.navigation2

import app.ban.BanDuration
import bans.display.BanReason
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel

class NoOpReportFlowListener : ReportFlowListener {
    override fun openReportUser(userId: String, content: GarlaVel) = Unit

    override fun openReportWithDetails(reason: BanReason, type: BanDuration, userId: String, comment: Comment?, content: GarlaVel?) = Unit

    override fun openReportComment(userId: String, comment: Comment) = Unit

    override fun openReport(reason: BanReason, userId: String, comment: Comment?, content: GarlaVel?) = Unit
}
