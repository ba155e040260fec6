/*
 * Single callback receiving a comment of type C to report.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

interface CommentReportListener<C : Comment> {
    fun onCommentReport(comment: C)
}
