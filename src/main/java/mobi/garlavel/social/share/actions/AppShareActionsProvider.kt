package mobi.garlavel.social.share.actions

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.items.app.AppShareData
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion

/**
 * The items that follow the social items when sharing an app item: copy (for a link) and send.
 */
@FragmentScope
class AppShareActionsProvider @Inject constructor(
    private val sharingPopupCriterion: SharingPopupCriterion
) {

    fun getActions(appShareData: AppShareData): List<SharingItem> {
        // With the popup with buttons this returns nothing, and SocialShareActionsProvider appends
        // COPY for links as a button instead.
        if (sharingPopupCriterion.isSharingPopupWithButtons) {
            return emptyList()
        }
        return mutableListOf<SharingItem>().apply {
            if (appShareData.isLink) {
                add(SharingItem.ActionSharingItem(ContentAction.COPY))
            }
            add(SharingItem.ActionSharingItem(ContentAction.INTENT_SEND))
        }
    }
}
