/*
 * Decides, per ContentAction, whether a share option is offered by combining experiment criteria,
 * remote config flags, app availability checks by package name, and two per-content flags from the
 * caller. filter keeps no state of its own, and each call reads the current criteria and config.
 */
package mobi.garlavel.social.share.actions

import android.content.Context
import com.dmitriy.tarasov.android.intents.IntentUtils
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import javax.inject.Inject
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.actions.ab.ReorderedSharingPopupCriterion
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.actions.snapchat.SnapchatSharingCriterion

@FragmentScope
class SocialShareActionFilter @Inject constructor(
    private val sharingPopupCriterion: SharingPopupCriterion,
    private val snapchatSharingCriterion: SnapchatSharingCriterion,
    private val sharePopupCriterionReordered: ReorderedSharingPopupCriterion,
    private val context: Context
) {

    /**
     * Returns false to hide the action. Branches that only return false fall through to the final
     * true, while FACEBOOK_MESSENGER, WHATSAPP and INTENT_SEND return their check directly; any
     * action not listed is always shown.
     */
    fun filter(
        action: ContentAction,
        canBeSharedAsFile: Boolean,
        canBeSharedInSnapChat: Boolean
    ): Boolean {
        when (action) {
            // SMS is hidden only for the button-style popup without V2; for example, with buttons
            // on and V2 on, SMS is still shown.
            ContentAction.SMS ->
                if (sharingPopupCriterion.isSharingPopupWithButtons && !sharePopupCriterionReordered.isSharingPopupV2Enabled) return false
            ContentAction.INSTAGRAM ->
                if (!(sharingPopupCriterion.shouldShowInstagram() && IntentUtils.isAppAvailable(
                        context,
                        "com.instagram.android"
                    ) && canBeSharedAsFile)
                ) return false
            // Stories need every condition Instagram needs plus the button-style popup.
            ContentAction.INSTA_STORIES ->
                if (!(sharingPopupCriterion.shouldShowInstagram() && sharingPopupCriterion.isSharingPopupWithButtons && IntentUtils.isAppAvailable(
                        context,
                        "com.instagram.android"
                    ) && canBeSharedAsFile)
                ) return false
            ContentAction.FACEBOOK ->
                if (!(ShareDialog.canShow(ShareLinkContent::class.java) && sharingPopupCriterion.isFacebookVisible)) return false
            // Messenger has no criterion or config gate, only the availability check for its
            // package.
            ContentAction.FACEBOOK_MESSENGER ->
                return IntentUtils.isAppAvailable(context, "com.facebook.orca")
            ContentAction.LINKED_IN ->
                if (!sharingPopupCriterion.isLinkedInVisible || !IntentUtils.isAppAvailable(
                        context,
                        "com.linkedin.android"
                    )
                ) return false
            // Twitter needs both the remote config switch and the criterion; if either is off, it
            // is hidden.
            ContentAction.TWITTER ->
                if (!ConfigProvider.currentConfig.isTwitterSharingEnabled || !sharingPopupCriterion.isTwitterVisible) return false
            ContentAction.WHATSAPP ->
                return IntentUtils.isAppAvailable(context, "com.whatsapp")
            // canBeSharedInSnapChat comes from the caller and is separate from canBeSharedAsFile,
            // which the Instagram branches use.
            ContentAction.SNAPCHAT ->
                if (!(snapchatSharingCriterion.isSnapchatSharingEnabled() && canBeSharedInSnapChat)) return false
            ContentAction.VK ->
                if (!(ConfigProvider.currentConfig.isVkEnabled && IntentUtils.isAppAvailable(
                        context,
                        "com.vkontakte.android"
                    ))
                ) return false
            ContentAction.ODNOKLASSNIKI ->
                if (!(ConfigProvider.currentConfig.isOdnoklassnikiEnabled && IntentUtils.isAppAvailable(
                        context,
                        "ru.ok.android"
                    ))
                ) return false
            // The generic send action appears only in the V2 popup.
            ContentAction.INTENT_SEND ->
                return sharePopupCriterionReordered.isSharingPopupV2Enabled
            else -> {}
        }
        return true
    }
}
