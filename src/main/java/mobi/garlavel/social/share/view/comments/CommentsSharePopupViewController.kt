/*
 * Adds a call to open the share actions sheet for one comment of a content item.
 */
package mobi.garlavel.social.share.view.comments

import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.view.NewSharePopupViewController

interface CommentsSharePopupViewController : NewSharePopupViewController {

    fun showCommentsActionsSheet(content: GarlaVel, comment: Comment)
}
