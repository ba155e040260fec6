package mobi.garlavel.social.share.actions.report

import mobi.garlavel.rest.content.GarlaVel

/**
 * A report of a content: the reason chosen by the user and where the content was seen (the from
 * parameter and the feed category).
 */
data class ReportContentParams(
    val content: GarlaVel,
    val abuseReason: String,
    val fromParam: String,
    val category: String
)
