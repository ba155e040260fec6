/*
 * Maps report callbacks to ban screens from FragmentScreens. openReportUser and openReportComment
 * lead to reason screens, one for content and one for a comment. openReport leads to
 * banDurationScreen, and openReportWithDetails leads to banUserScreen with both reason and the
 * BanDuration type. comment and content stay nullable at every later step, so screens after the
 * first must handle either or both being null.
 */
package app.navigation2

import app.ban.BanDuration
import app.navigation.AppRouter
import app.navigation.FragmentScreens
import bans.display.BanReason
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel

/**
 * Each method pushes one report step with navigateTo; no method calls newRootScreen.
 */
class ReportFlowRouter(private val router: AppRouter) : ReportFlowListener {
    override fun openReportUser(userId: String, content: GarlaVel) {
        router.navigateTo(FragmentScreens.banReasonForContentScreen(userId, content))
    }

    override fun openReportWithDetails(reason: BanReason, type: BanDuration, userId: String, comment: Comment?, content: GarlaVel?) {
        router.navigateTo(FragmentScreens.banUserScreen(reason, type, userId, comment, content))
    }

    override fun openReportComment(userId: String, comment: Comment) {
        router.navigateTo(FragmentScreens.banReasonScreen(userId, comment))
    }

    override fun openReport(reason: BanReason, userId: String, comment: Comment?, content: GarlaVel?) {
        router.navigateTo(FragmentScreens.banDurationScreen(reason, userId, comment, content))
    }
}
