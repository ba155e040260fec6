/*
 * Builds the list of share-popup items for one piece of content. The action order comes from the
 * A/B popup type, and each action is filtered by what the content supports. Under the older button
 * experiment, SMS and COPY are appended, and each action is then image-decorated and wrapped as a
 * SharingItem. getActions is the only public entry, and the experiment criteria are read again on
 * every build.
 */
package mobi.garlavel.social.share.actions

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.analytics.ab.sharingV2.SharingPopupOrderType
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.actions.ContentAction.*
import mobi.garlavel.social.share.actions.ab.ReorderedSharingPopupCriterion
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator

@FragmentScope
class SocialShareActionsProvider @Inject constructor(
    private val socialActionsImageDecorator: SocialActionsImageDecorator,
    private val socialShareActionFilter: SocialShareActionFilter,
    private val sharingPopupCriterion: SharingPopupCriterion,
    private val reorderedSharingPopupCriterion: ReorderedSharingPopupCriterion
) {

    private val commonActions: List<ContentAction> = listOf(
        SMS,
        INSTAGRAM,
        INSTA_STORIES,
        FACEBOOK,
        FACEBOOK_MESSENGER,
        LINKED_IN,
        SNAPCHAT,
        TWITTER,
        EMAIL,
        WHATSAPP,
        VK,
        ODNOKLASSNIKI,
        INTENT_SEND
    )

    /**
     * Order for the SMS_EMAIL_IG variant. It is the only list containing COPY, so COPY reaches
     * non-abused content only through this list, the C variant, or the button experiment.
     */
    private val sharingPopupV2VariantBActions: List<ContentAction> = listOf(
        SMS,
        EMAIL,
        INSTAGRAM,
        WHATSAPP,
        COPY,
        INTENT_SEND,
        FACEBOOK_MESSENGER,
        FACEBOOK
    )

    private val sharingPopupV2VariantCActions: List<ContentAction> = listOf(
        FACEBOOK,
        FACEBOOK_MESSENGER,
        SMS,
        EMAIL,
        INSTAGRAM,
        WHATSAPP,
        COPY,
        INTENT_SEND
    )

    private fun addNonSocialActions(list: MutableList<ContentAction>, isLink: Boolean): MutableList<ContentAction> {
        // Extra entries are appended only when V2 is off and the button experiment is on. For
        // example, a link appends SMS then COPY, while a non-link appends only SMS.
        if (reorderedSharingPopupCriterion.isSharingPopupV2Enabled.not()) {
            if (sharingPopupCriterion.isSharingPopupWithButtons) {
                list.add(SMS)
                if (isLink) {
                    list.add(COPY)
                }
            }
        }

        return list
    }

    private fun createSharingItem(action: ContentAction): SharingItem {
        return when {
            // Branch order matters because the first match wins. Under SMS_EMAIL_IG, FACEBOOK and
            // FACEBOOK_MESSENGER become buttons, and every other action falls through to the later
            // checks.
            reorderedSharingPopupCriterion.sharingPopupV2Type == SharingPopupOrderType.SMS_EMAIL_IG && isFacebookAction(action) -> {
                SharingItem.ActionSharingItem(action, SharingItemType.BUTTON)
            }
            // The button style for COPY and SMS applies only when V2 is disabled, matching the
            // condition under which addNonSocialActions appended them.
            reorderedSharingPopupCriterion.isSharingPopupV2Enabled.not()
                    && sharingPopupCriterion.isSharingPopupWithButtons && (action == COPY || action == SMS) -> {
                SharingItem.ActionSharingItem(action, SharingItemType.BUTTON)
            }
            else -> {
                SharingItem.ActionSharingItem(action)
            }
        }
    }

    private fun buildActions(
        isAbusedContent: Boolean, isLink: Boolean,
        canBeSharedAsFile: Boolean, canBeSharedInSnapChat: Boolean
    ): List<SharingItem> {
        val sharingPopupV2Type = reorderedSharingPopupCriterion.sharingPopupV2Type

        val actions: MutableList<ContentAction> = when {
            // Abused content skips the per-platform lists and the filter entirely. It gets SMS and
            // COPY under any non-DEFAULT V2 type, and otherwise starts empty, so only
            // addNonSocialActions can add items.
            isAbusedContent -> {
                if (sharingPopupV2Type != SharingPopupOrderType.DEFAULT) {
                    mutableListOf(SMS, COPY)
                } else {
                    mutableListOf()
                }
            }
            else -> {
                when {
                    // Any type other than the two variants, including DEFAULT, falls back to
                    // commonActions. The filter then drops actions the content cannot use, keeping
                    // the chosen list's order.
                    sharingPopupV2Type == SharingPopupOrderType.SMS_EMAIL_IG -> sharingPopupV2VariantBActions
                    sharingPopupV2Type == SharingPopupOrderType.FACEBOOK_FACEBOOK_MESSENGER_SMS -> sharingPopupV2VariantCActions
                    else -> commonActions
                }
                    .filter { userAction ->
                        socialShareActionFilter.filter(userAction, canBeSharedAsFile, canBeSharedInSnapChat)
                    }
                    .toMutableList()
            }
        }

        // Non-social actions are appended after filtering, so they never pass through
        // socialShareActionFilter. The styling decision in createSharingItem is made on the
        // decorated action.
        return addNonSocialActions(actions, isLink)
            .map { action ->
                val decoratedAction = socialActionsImageDecorator.decorate(action)
                createSharingItem(decoratedAction)
            }
    }

    private fun isFacebookAction(action: ContentAction): Boolean {
        return action == FACEBOOK_MESSENGER || action == FACEBOOK
    }

    fun getActions(
        isAbusedContent: Boolean,
        canBeSharedAsFile: Boolean,
        isLink: Boolean = true,
        canBeSharedInSnapChat: Boolean = false
    ): Observable<List<SharingItem>> {
        // fromCallable defers building until subscription, and each subscription rebuilds the
        // list. An exception thrown while building reaches the subscriber as onError.
        return Observable.fromCallable { buildActions(isAbusedContent, isLink, canBeSharedAsFile, canBeSharedInSnapChat) }
    }
}
