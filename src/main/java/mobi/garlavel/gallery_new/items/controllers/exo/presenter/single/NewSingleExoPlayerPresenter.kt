/*
 * Presents one gallery video item that borrows the single player owned by NewSinglePlayerHolder
 * instead of creating its own. attach prepares the view, hands the video container to the view
 * provider and registers the presenter with the holder under mediaId, then keeps the video view
 * hidden while that media is zoomed. The holder decides when to call attachPlayer and
 * detachPlayer, so several presenters can be attached while only one holds the player. Two
 * disposables track the attach chain and a pending player hand-off separately.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.presenter.single

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.safeDispose
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.analytics.system.player.PlayerWatcher
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesExoPlayerPresenter
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.MergeMediaSourceFactory
import mobi.garlavel.gallery_new.items.controllers.exo.view.provider.NewMultipleExoPlayerViewProvider
import mobi.garlavel.gallery_new.items.touch.ZoomEventsDispatcher

class NewSingleExoPlayerPresenter @Inject constructor(
    mediaSourceFactory: MergeMediaSourceFactory,
    playerWatcher: PlayerWatcher,
    private val subtitlesPresenter: dagger.Lazy<SubtitlesExoPlayerPresenter>,
    private val singlePlayerHolder: NewSinglePlayerHolder,
    private val exoPlayerViewProvider: NewMultipleExoPlayerViewProvider,
    private val zoomEventsDispatcher: ZoomEventsDispatcher
) : ExoPlayerPresenter(playerWatcher, mediaSourceFactory) {

    private var attachSubscription: Disposable? = null
    private var playerSubscription: Disposable? = null

    override fun attach(view: View, args: Bundle) {
        // The base attach runs inside the action, so mediaId and videoContainer are set before
        // they are used; the zoom stream is subscribed only after the action completes.
        attachSubscription = Completable.fromAction {
            super.attach(view, args)
            exoPlayerViewProvider.attach(videoContainer)
            singlePlayerHolder.attachPresenter(mediaId, this)
        }.andThen(zoomEventsDispatcher.observeZoomNot(mediaId)).subscribe { isZoomed -> exoPlayerViewProvider.setVisibility(!isZoomed) }
    }

    fun attachPlayer(player: ExoPlayerFacade) {
        // The 100 ms delay and main-thread hop give the view time to settle; disposing
        // playerSubscription in detachPlayer before the delay ends cancels the hand-off entirely,
        // and onErrorComplete drops any error.
        playerSubscription = Completable.complete()
            .delay(ATTACH_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                exoPlayerViewProvider.attachPlayer(player)
                // player is set only after the view holds it, so a cancelled hand-off leaves
                // player null and detachPlayer has nothing to stop.
                this.player = player
                if (isSubtitleAvailable) {
                    subtitlesPresenter.get().attach(videoContainer)
                }
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun detach() {
        attachSubscription.safeDispose()
        attachSubscription = null
        // The holder is told first; if this presenter is current it calls detachPlayer before the
        // view provider is detached.
        singlePlayerHolder.detachPresenter(this)
        exoPlayerViewProvider.detach()
        super.detach()
    }

    fun detachPlayer() {
        playerSubscription.safeDispose()
        playerSubscription = null
        if (isSubtitleAvailable) {
            subtitlesPresenter.get().detach()
        }
        // The player is stopped and removed from the view but not destroyed, because the holder
        // owns it and may hand it to another presenter.
        player?.let { player ->
            player.stop()
            exoPlayerViewProvider.detachPlayer(player)
            this.player = null
        }
    }

    override fun recreatePlayer() {
        // forceRecreateView runs in the holder between destroying the old player and creating the
        // new one; nothing happens if no presenter is current.
        singlePlayerHolder.recreatePlayer {
            exoPlayerViewProvider.forceRecreateView()
        }
    }

    private companion object {

        const val ATTACH_DELAY_MILLIS: Long = 100
    }
}
