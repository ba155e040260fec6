/*
 * Decides whether a social share target is offered. It combines sharing-popup flags, a global
 * feature config, the Facebook share dialog check and whether the target app is installed. Each
 * call is evaluated afresh, so the result follows the current criteria and installed apps. Any
 * action not listed here is treated as available.
 */
package p41

import mobi.garlavel.social.share.actions.ContentAction

import android.content.Context
import a51.SnapchatSharingCriterion
import intents.AppInstallChecker
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import ads.config.FeatureRegistry
import q41.SharingPopupCriterion

class SocialShareActionFilter(
    private val sharingPopupCriterion: SharingPopupCriterion,
    private val snapchatSharingCriterion: SnapchatSharingCriterion,
    private val context: Context
) {

    fun isActionAvailable(action: ContentAction, canBeSharedAsFile: Boolean, canBeSharedInSnapChat: Boolean): Boolean {
        return when (action) {
            ContentAction.FACEBOOK -> {
                // Both the dialog's ability to show link content and the Facebook flag are
                // required.
                val canShow = ShareDialog.Companion.canShow(ShareLinkContent::class.java)
                val availableForSocial = sharingPopupCriterion.isFacebookEnabled()
                canShow && availableForSocial
            }

            // Messenger and WhatsApp depend only on their app packages being installed.
            ContentAction.FACEBOOK_MESSENGER -> AppInstallChecker.isAppInstalled(context, "com.facebook.orca")

            ContentAction.TWITTER -> FeatureRegistry.getConfig().isTwitterSharingEnabled() && sharingPopupCriterion.isTwitterEnabled()

            // Stories also require the sharing popup; plain INSTAGRAM does not.
            ContentAction.INSTA_STORIES -> isInstaAvailable(canBeSharedAsFile) && sharingPopupCriterion.isSharingPopupEnabled()
            ContentAction.INSTAGRAM -> isInstaAvailable(canBeSharedAsFile)

            ContentAction.LINKED_IN -> sharingPopupCriterion.isLinkedInEnabled() && AppInstallChecker.isAppInstalled(context, "com.linkedin.android")
            ContentAction.WHATSAPP -> AppInstallChecker.isAppInstalled(context, "com.whatsapp")
            // SMS is kept only when the popup is off. With the popup on, the provider appends SMS
            // itself as a button, so it never appears twice.
            ContentAction.SMS -> !sharingPopupCriterion.isSharingPopupEnabled()
            // INTENT_SEND is never offered as a social action; the app-specific providers add it
            // instead.
            ContentAction.INTENT_SEND -> return false

            ContentAction.SNAPCHAT -> snapchatSharingCriterion.isEnabled() && canBeSharedInSnapChat

            ContentAction.ODNOKLASSNIKI -> FeatureRegistry.getConfig().isOdnoklassnikiSharingEnabled() && AppInstallChecker.isAppInstalled(context, "ru.ok.android")

            ContentAction.VK -> FeatureRegistry.getConfig().isVkSharingEnabled() && AppInstallChecker.isAppInstalled(context, "com.vkontakte.android")
            else -> true
        }
    }

    /**
     * Instagram targets need the Instagram flag, the app installed and content that can be shared
     * as a file.
     */
    private fun isInstaAvailable(canBeSharedAsFile: Boolean): Boolean {
        return sharingPopupCriterion.isInstagramEnabled() && AppInstallChecker.isAppInstalled(context, "com.instagram.android") && canBeSharedAsFile
    }
}
