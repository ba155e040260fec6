/*
 * Report navigation callbacks. Two start from a user id with either content or a comment, and two
 * carry a BanReason, one of them also a BanDuration, with comment and content both nullable.
 */
package app.navigation2

import app.ban.BanDuration
import bans.display.BanReason
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel

interface ReportFlowListener {
    fun openReportUser(userId: String, content: GarlaVel)

    fun openReportWithDetails(
        reason: BanReason,
        type: BanDuration,
        userId: String,
        comment: Comment?,
        content: GarlaVel?
    )

    fun openReportComment(userId: String, comment: Comment)

    fun openReport(reason: BanReason, userId: String, comment: Comment?, content: GarlaVel?)
}
