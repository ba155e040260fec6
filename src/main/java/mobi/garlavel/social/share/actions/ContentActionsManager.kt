/*
 * Builds the share menu for each entry point (app item, post, profile, comment, native ad) as an
 * Observable of SharingData. Most methods start from the social-network items emitted by
 * socialShareActionsProvider. Inside map, they merge those items with the list from the provider
 * for that context through contentActionsMerger, so the context list is rebuilt on every social
 * emission. getGarlaVelActionsWithoutSocial and getNativeAdActions skip the social provider
 * entirely.
 */
package mobi.garlavel.social.share.actions

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.items.app.AppShareData
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class ContentActionsManager @Inject constructor(
        private val socialShareActionsProvider: SocialShareActionsProvider,
        private val profileShareActionsProvider: ProfileShareActionsProvider,
        private val garlaVelShareActionsProvider: GarlaVelShareActionsProvider,
        private val commentShareActionsProvider: CommentShareActionsProvider,
        private val appShareActionsProvider: AppShareActionsProvider,
        private val contentActionsMerger: ContentActionsMerger
) {
    /**
     * A link share is never offered as a file, and isLink itself is passed as the third argument
     * to the social provider.
     */
    fun getAppActions(isAbusedContent: Boolean, appShareData: AppShareData): Observable<SharingData> =
            socialShareActionsProvider.getActions(isAbusedContent, !appShareData.isLink, appShareData.isLink)
                    .map { socialActions ->
                        SharingData(
                                contentActionsMerger.merge(socialActions, appShareActionsProvider.getActions(appShareData))
                        )
                    }

    /**
     * A delayed post is passed as abused content to the social provider. GIF and YouTube posts are
     * never offered for Snapchat.
     */
    fun getGarlaVelActions(content: GarlaVel, canDeleteOwnContent: Boolean): Observable<SharingData> =
            socialShareActionsProvider
                    .getActions(
                            content.isAbused || GarlaVelUtils.isContentDelayed(content),
                            content.canBeSharedAsFile(),
                            canBeSharedInSnapChat = !content.isGifContent && !content.isYoutubeContent
                    )
                    .map { socialActions ->
                        SharingData(
                                contentActionsMerger.merge(socialActions, garlaVelShareActionsProvider.getActions(content, canDeleteOwnContent))
                        )
                    }

    /**
     * Passes ignoreCriterion = true, so garlaVel actions are built even when a buttons popup is
     * enabled. No social actions are added.
     */
    fun getGarlaVelActionsWithoutSocial(content: GarlaVel, canDeleteOwnContent: Boolean): Observable<SharingData> =
            Observable.fromCallable {
                // fromCallable defers building the list until subscription, and the true argument
                // bypasses the buttons-popup gate in GarlaVelShareActionsProvider.getActions.
                SharingData(garlaVelShareActionsProvider.getActions(content, canDeleteOwnContent, true))
            }

    /**
     * A profile is always treated as non-abused and not shareable as a file.
     */
    fun getProfileActions(): Observable<SharingData> =
            socialShareActionsProvider
                    .getActions(isAbusedContent = false, canBeSharedAsFile = false)
                    .map { socialActions ->
                        SharingData(
                                contentActionsMerger.merge(socialActions, profileShareActionsProvider.getActions())
                        )
                    }

    fun getCommentActions(isAbusedContent: Boolean, canBeSharedAsFile: Boolean): Observable<SharingData> =
        socialShareActionsProvider
            .getActions(isAbusedContent, canBeSharedAsFile)
            .map { socialActions ->
                SharingData(
                    contentActionsMerger.merge(
                        socialActions,
                        commentShareActionsProvider.getActions(),
                    )
                )
            }

    /**
     * Emits one SharingData holding only REPORT and then completes, all during subscription.
     */
    fun getNativeAdActions(): Observable<SharingData> {
        return Observable.create {
            val actions = listOf<SharingItem>(SharingItem.ActionSharingItem(ContentAction.REPORT, SharingItemType.ITEM))
            it.onNext(SharingData(actions))
            it.onComplete()
        }
    }
}
