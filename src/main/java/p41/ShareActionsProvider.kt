/*
 * Assembles the final action state for each sharing screen. It runs the social provider and,
 * inside its map, appends the list from one screen-specific provider through the merger. Each
 * method returns an Observable that emits one ShareActionsState. The social list is built on
 * subscription, because that provider builds it lazily. Report actions are the exception and
 * contain no social actions.
 */
package p41

import mobi.garlavel.social.share.actions.ContentAction

import b80.SubscriptionEntryPointsCriterion
import app.content.isMuted
import f51.LinkShareActionsProvider
import io.reactivex.Observable
import mobi.garlavel.rest.content.GarlaVel
import p41.ShareAction.ShareActionItem

class ShareActionsProvider(
    private val socialShareActionsProvider: SocialShareActionsProvider,
    private val profileShareActionsProvider: ProfileShareActionsProvider,
    private val garlaVelShareActionsProvider: GarlaVelShareActionsProvider,
    private val commentShareActionsProvider: CommentShareActionsProvider,
    private val contentActionsMerger: ContentActionsMerger,
    private val linkShareActionsProvider: LinkShareActionsProvider,
    private val paidSubscriptionEntryPointsCriterion: SubscriptionEntryPointsCriterion
) {

    fun getContentActions(
        content: GarlaVel,
        canDeleteOwnContent: Boolean,
        isUserFeed: Boolean
    ): Observable<ShareActionsState> {
        // Muted content counts as abused for the social part, which empties the filtered social
        // list; with the sharing popup enabled, SMS and COPY are still appended.
        val isAbused = content.isAbused || content.isMuted
        // Snapchat is allowed only for content that is neither a GIF nor YouTube content. The
        // content-specific actions are computed inside map, after the social list is ready.
        return socialShareActionsProvider.getActions(
            isAbusedContent = isAbused,
            canBeSharedAsFile = content.canBeSharedAsFile(),
            canBeSharedInSnapChat = !content.isGifContent && !content.isYoutubeContent
        ).map {
            ShareActionsState(
                contentActionsMerger.merge(
                    it,
                    garlaVelShareActionsProvider.getActions(content, canDeleteOwnContent, isUserFeed = isUserFeed)
                )
            )
        }
    }

    fun getProfileActions(): Observable<ShareActionsState> {
        // Passes no abuse and no file sharing. isLink keeps its default of true and Snapchat its
        // default of false, so SNAPCHAT is always filtered out here.
        return socialShareActionsProvider.getActions(false, false).map {
            ShareActionsState(
                contentActionsMerger.merge(
                    it,
                    profileShareActionsProvider.getActions()
                )
            )
        }
    }

    fun getLinkShareActions(): Observable<ShareActionsState> {
        return socialShareActionsProvider.getActions(false, false).map {
            ShareActionsState(contentActionsMerger.merge(it, linkShareActionsProvider.getActions()))
        }
    }

    fun getReportActions(): Observable<ShareActionsState> {
        // Emits a single state on subscription and completes; REMOVE_ADS follows REPORT only when
        // its entry point is enabled.
        return Observable.create { emitter ->
            val actions = mutableListOf<ShareAction>().apply {
                add(ShareActionItem(ContentAction.REPORT, ShareActionPlacement.ITEM))

                if (paidSubscriptionEntryPointsCriterion.isRemoveAdsEntryPointEnabled()) {
                    add(ShareActionItem(ContentAction.REMOVE_ADS, ShareActionPlacement.ITEM))
                }
            }.toList()
            emitter.onNext(ShareActionsState(actions = actions))
            emitter.onComplete()
        }
    }

    fun getSocialShareActions(isAbusedContent: Boolean, canBeSharedAsFile: Boolean): Observable<ShareActionsState> {
        // Pairs the social list with the comment actions; the caller decides abuse and file
        // sharing.
        return socialShareActionsProvider.getActions(isAbusedContent, canBeSharedAsFile).map {
            ShareActionsState(
                contentActionsMerger.merge(
                    it,
                    commentShareActionsProvider.getActions()
                )
            )
        }
    }
}
