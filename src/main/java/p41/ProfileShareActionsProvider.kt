/*
 * Gives the non-social profile actions: an empty list while the sharing popup is enabled,
 * otherwise COPY followed by INTENT_SEND with ITEM placement.
 */
package p41

import mobi.garlavel.social.share.actions.ContentAction

import p41.ShareAction.ShareActionItem
import q41.SharingPopupCriterion

class ProfileShareActionsProvider(private val sharingPopupCriterion: SharingPopupCriterion) {

    fun getActions(): List<ShareAction> {
        if (sharingPopupCriterion.isSharingPopupEnabled()) {
            return listOf()
        }
        return mutableListOf<ShareAction>().apply {
            add(ShareActionItem(ContentAction.COPY, ShareActionPlacement.ITEM))
            add(ShareActionItem(ContentAction.INTENT_SEND, ShareActionPlacement.ITEM))
        }
    }
}
