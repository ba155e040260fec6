package mobi.garlavel.social.share.actions

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion

/**
 * The copy and send items that follow the social items when sharing a comment.
 */
@FragmentScope
class CommentShareActionsProvider @Inject constructor(
    private val sharingPopupCriterion: SharingPopupCriterion
) {

    fun getActions(): List<SharingItem> {
        // With the popup with buttons this returns nothing, and SocialShareActionsProvider appends
        // COPY as a button instead.
        if (sharingPopupCriterion.isSharingPopupWithButtons) {
            return emptyList()
        }
        return listOf(
            SharingItem.ActionSharingItem(ContentAction.COPY),
            SharingItem.ActionSharingItem(ContentAction.INTENT_SEND)
        )
    }
}
