/*
 * Produces the decorated list of social share actions. Candidates from a fixed, ordered list are
 * filtered per target, and SMS and COPY may be appended for the sharing popup. Each action is then
 * decorated and wrapped with its placement. The list is built lazily on subscription.
 */
package p41

import mobi.garlavel.social.share.actions.ContentAction

import c51.SocialActionsImageDecorator
import io.reactivex.Observable
import p41.ShareAction.ShareActionItem
import q41.SharingPopupCriterion

class SocialShareActionsProvider(
    private val socialActionsImageDecorator: SocialActionsImageDecorator,
    private val socialShareActionFilter: SocialShareActionFilter,
    private val sharingPopupCriterion: SharingPopupCriterion
) {

    /**
     * This order is the display order of the filtered social actions; INTENT_SEND is listed but
     * the filter always removes it.
     */
    private val actionTypes = listOf(
        ContentAction.SMS,
        ContentAction.INSTAGRAM,
        ContentAction.INSTA_STORIES,
        ContentAction.FACEBOOK,
        ContentAction.FACEBOOK_MESSENGER,
        ContentAction.LINKED_IN,
        ContentAction.SNAPCHAT,
        ContentAction.TWITTER,
        ContentAction.EMAIL,
        ContentAction.WHATSAPP,
        ContentAction.VK,
        ContentAction.ODNOKLASSNIKI,
        ContentAction.INTENT_SEND
    )

    fun getActions(
        isAbusedContent: Boolean,
        canBeSharedAsFile: Boolean,
        isLink: Boolean = true,
        canBeSharedInSnapChat: Boolean = false
    ): Observable<List<ShareAction>> =
        Observable.fromCallable { buildActions(isAbusedContent, isLink, canBeSharedAsFile, canBeSharedInSnapChat) }

    private fun buildActions(
        isAbusedContent: Boolean,
        isLink: Boolean,
        canBeSharedAsFile: Boolean,
        canBeSharedInSnapChat: Boolean
    ): List<ShareAction> {
        return if (isAbusedContent) {
            // Abused content skips the filter entirely, but the popup extras below are still
            // appended.
            emptyList<ContentAction>().toMutableList()
        } else {
            actionTypes
                .filter { socialShareActionFilter.isActionAvailable(it, canBeSharedAsFile, canBeSharedInSnapChat) }
                .toMutableList()
        }.addSmsAndCopy(isLink)
            .map { createActionItem(socialActionsImageDecorator.decorate(it)) }
    }

    // With the sharing popup, SMS and copy are appended here and later shown as buttons
    private fun MutableList<ContentAction>.addSmsAndCopy(isLink: Boolean): MutableList<ContentAction> {
        if (sharingPopupCriterion.isSharingPopupEnabled()) {
            this.add(ContentAction.SMS)
            // SMS is appended in every popup case, COPY only for links. For example, popup on with
            // isLink false appends SMS alone.
            if (isLink) {
                this.add(ContentAction.COPY)
            }
        }
        return this
    }

    private fun createActionItem(action: ContentAction): ShareAction {
        // With the popup on, COPY and SMS get BUTTON placement, and every other action keeps the
        // default placement of ShareActionItem. For example, popup on, isLink true and content not
        // abused give the filtered targets followed by SMS and COPY as buttons.
        return if (sharingPopupCriterion.isSharingPopupEnabled() && (action == ContentAction.COPY || action == ContentAction.SMS)) {
            ShareActionItem(action, ShareActionPlacement.BUTTON)
        } else {
            ShareActionItem(action)
        }
    }
}
