/*
 * Decides, per extra element type string, whether an element may be shown and whether its payload
 * should be prefetched. elementCanBeShown maps each known type to a rule. The rules draw on login
 * state, feature criteria, notification counters, the element's own contents and the screen the
 * user came from, read from the tracking provider's fromParam. Unknown types are never shown, and
 * prefetching depends only on the payload criterion. Every check reads injected state at call
 * time; the class keeps no state of its own.
 */
package mobi.garlavel.extraElements.criterions

import android.text.TextUtils

import javax.inject.Inject

import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery.items.elements.backend.PayloadCriterion
import mobi.garlavel.gallery.items.elements.smile.AskToSmileElementCriterion
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.menu.regular.ExploreMenuCriterion
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.search.explore.ExploreMainPageCriterion
import mobi.garlavel.social.auth.AuthSessionManager

class ExtraElementCriterion @Inject
constructor(private val authSessionManager: AuthSessionManager,
            private val payloadCriterion: PayloadCriterion,
            private val geoCriterion: GeoCriterion,
            private val inAppCriterion: InAppCriterion,
            private val exploreMenuCriterion: ExploreMenuCriterion,
            private val chatEnabledCriterion: ChatEnabledCriterion,
            private val newChatCriterion: NewChatCriterion,
            private val notificationCounterManager: NotificationCounterManager,
            private val askToSmileElementCriterion: AskToSmileElementCriterion,
            private val hideCollectiveCriterion: HideCollectiveCriterion,
            private val openChatEnabledCriterion: OpenChatEnabledCriterion,
            private val exploreMainPageCriterion: ExploreMainPageCriterion,
            private val garlaVelXTransitionCriterion: GarlaVelXTransitionCriterion
) {

    // A null provider passes the source part, so only the payload criterion decides; fromParam
    // "coll" blocks the element whatever the payload check says.
    private fun canShowElementFromSource(@ExtraElement.ExtraElementType type: String, provider: TrackingValueProvider?): Boolean =
            "coll" != provider?.fromParam && payloadCriterion.canShowElement(type)

    private fun isLoggedInWithEmail(manager: AuthSessionManager): Boolean {
        // TextUtils.isEmpty also treats a null email as empty, so a logged-in user without an
        // email gets false.
        val emailIsEmpty = TextUtils.isEmpty(manager.authSession.email)
        return manager.isUserLoggedIn && !emailIsEmpty
    }

    // Blocked when fromParam is "geo"; a null provider passes this part, leaving the geo feature
    // flag to decide.
    private fun canShowMap(provider: TrackingValueProvider?): Boolean =
            "geo" != provider?.fromParam && geoCriterion.isGeoFeaturesEnabled

    // Needs both arrival from "feat" and a featured counter above zero; a counter of 0 hides the
    // element even on that screen.
    private fun canShowFeaturedExplain(provider: TrackingValueProvider?) =
            isFeatured(provider) && notificationCounterManager.counters.featured > 0

    // Unlike canShowElementFromSource, this ignores where the user came from.
    private fun canShowTopPromotedAccounts(): Boolean = inAppCriterion.isPromoteAccountEnabled && payloadCriterion.canShowElement("top_promoted_accounts")

    private fun isFromCollective(provider: TrackingValueProvider?) =
            provider?.fromParam == "coll"

    // True only if open chat and new chats are both enabled and at least one chatsV2 entry has a
    // joinState other than 2; a null element or null list falls through the == true comparison to
    // false.
    private fun hasOpenChats(element: ExtraElement?): Boolean =
            openChatEnabledCriterion.isOpenChatEnabled() && newChatCriterion.isNewChatsEnabled && element
                    ?.chatsV2?.any { chat -> chat.joinState != 2 } == true

    // Either explore flag is enough, but chat must also be enabled and the element must carry at
    // least one top channel; a null list gives false.
    private fun hasTopChannels(element: ExtraElement?) =
            (exploreMainPageCriterion.isExploreMainPageEnabled() || exploreMenuCriterion.isExploreEnabled) &&
                    chatEnabledCriterion.isChatEnabled &&
                    element?.topChannels?.isNotEmpty() == true

    private fun hasComments(element: ExtraElement?) =
            element?.comments?.isNotEmpty() == true

    // Prefetching ignores every show rule, so an element can be prefetched yet still be refused by
    // elementCanBeShown for the current provider.
    fun elementCanBePrefetched(projectItem: ExtraElement) =
            payloadCriterion.shouldLoadPayload(projectItem.type)

    // Types are matched as exact strings. For example, "registration" for a logged-in user gives
    // false, and any unlisted or misspelled type falls to else and is never shown. With the
    // default null provider, "explain_collective" and "get_likes_subscribers" are false, while
    // "map" and "collective_b" still pass their source checks.
    fun elementCanBeShown(projectItem: ExtraElement, trackingValueProvider: TrackingValueProvider? = null) =
            when (projectItem.type) {
                "upload_content" -> true
                "create_profile", "registration" -> !authSessionManager.isUserLoggedIn
                "collect_favorite_creators" -> true
                "top_creators" -> true
                "invite_friends" -> true
                "map" -> canShowMap(trackingValueProvider)
                "ask_to_smile" -> askToSmileElementCriterion.isElementCanBeShown
                "explain_mark_all_as_read" -> canShowFeaturedExplain(trackingValueProvider)
                "top_promoted_accounts" -> canShowTopPromotedAccounts()
                "explain_collective" -> isFromCollective(trackingValueProvider) && !hideCollectiveCriterion.isCollectiveHidden
                "email_confirmation" -> isLoggedInWithEmail(authSessionManager)
                "trending_comments" -> hasComments(projectItem)
                "open_chats_v2" -> hasOpenChats(projectItem)
                "get_likes_subscribers" -> isFromCollective(trackingValueProvider)
                "collective_b" -> canShowElementFromSource(projectItem.type, trackingValueProvider)
                        && !hideCollectiveCriterion.isCollectiveHidden
                "user_compilation_d" -> payloadCriterion.canShowElement(projectItem.type)
                "top_channels" -> hasTopChannels(projectItem)
                "garlavel_x" -> garlaVelXTransitionCriterion.isEnabled()
                else -> false
            }

    // A null provider makes the comparison null == "feat", so it returns false.
    fun isFeatured(trackingValueProvider: TrackingValueProvider?): Boolean {
        return trackingValueProvider?.fromParam == "feat"
    }
}
