/*
 * Plays the video being edited in the studio editing screen and keeps that one player in step with
 * the editing view models. A single ExoPlayerFacade is created on attach and moved between three
 * PlayerViews (content, caption, crop) as the crop and caption modes change. A 16 ms ticker writes
 * the playback position into the trim view model, and the trim observer seeks when that position
 * leaves the trim range, so playback stays inside the selection. Saved crops are applied as a
 * TextureView transform, and onProcess hands the modifications to the publish pipeline on the io
 * scheduler.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.safeDispose
import co.`milavia`.videotrimmer.VideoTrimmerView
import co.`milavia`.videotrimmer.data.BarSide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioMuteViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioPauseViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.TrimTime
import mobi.garlavel.studio.v2.editing.viewmodel.VideoSource
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.ExoPlayerCommon
import mobi.garlavel.util.rx.media.getVideoSizePx

/**
 * The view models are injected as Lazy, so each one is only resolved when the getters below are
 * first called, which happens after attach.
 */
public class StudioVideoContentPresenter @Inject() constructor(
    private val context: Context,
    private val exoPlayerFactory: ExoPlayerFactory,
    private val studioEditingInteractions: StudioEditingInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<VideoSource>>,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    private val studioTrimViewModel: Lazy<StudioTrimViewModel>,
    private val studioPauseViewModel: Lazy<StudioPauseViewModel>,
    private val studioMuteViewModel: Lazy<StudioMuteViewModel>,
    private val studioBackInteractions: StudioBackInteractions,
    private val studioErrorConsumer: StudioErrorConsumer
) : SimpleViewPresenter(),
    StudioMediaContentPresenter {

    /**
     * Assigned in createPlayer at the start of attachInternal; every listener and observer below
     * reads it, so reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var player: ExoPlayerFacade

    /**
     * Holds the position ticker while playback runs; null when no ticker is active, which lets
     * startPositionUpdates replace it without leaving two tickers running.
     */
    private var progressDisposable: Disposable? = null
    /**
     * The crop transform posted to a TextureView; cleared when it runs or on detach, so a late
     * post cannot touch a detached view.
     */
    private var pendingCropRunnable: Runnable? = null

    /**
     * dagger.Lazy.get returns the same instance on every call, so these getters do not create new
     * view models.
     */
    private fun getSourceViewModel(): StudioSourceViewModel<VideoSource> = studioSourceViewModel.get()

    private fun getContentStateViewModel(): StudioContentStateViewModel = studioContentStateViewModel.get()

    private fun getCaptionViewModel(): StudioCaptionViewModel = studioCaptionViewModel.get()

    private fun getCropViewModel(): StudioCropViewModel = studioCropViewModel.get()

    private fun getTrimViewModel(): StudioTrimViewModel = studioTrimViewModel.get()

    private fun getPauseViewModel(): StudioPauseViewModel = studioPauseViewModel.get()

    private fun getMuteViewModel(): StudioMuteViewModel = studioMuteViewModel.get()

    private val playerListener: ExoPlayerListener = object : ExoPlayerListener {
        // These callbacks keep the interface's default behavior.
        override fun onPlayingChanged(isPlaying: Boolean) = super.onPlayingChanged(isPlaying)

        override fun onRenderFirstFrame() = super.onRenderFirstFrame()

        override fun onBufferingStart() = super.onBufferingStart()

        override fun onBufferingEnd() = super.onBufferingEnd()

        // Once the player is ready, it seeks to the current trim position if one is set. It then
        // calls resume, which is what first starts playback after preparePlayer.
        override fun onReady() {
            val startTimePosition: Long = getTrimViewModel().current.timeMillis
            if (startTimePosition != StudioTrimViewModel.UNSET_MILLIS) {
                player.seekTo(startTimePosition, false)
            }
            resume()
        }

        // When not in crop mode and a saved crop's size differs from the reported frame size, the
        // crop wins. For example, a 1920x1080 video with a 1080x1080 crop gets the ratio 1080:1080
        // from applyCrop, and the early return stops that ratio from being overwritten with
        // 1920:1080.
        override fun onSizeChanged(width: Int, height: Int) {
            // apply a crop
            val crop: StudioCrop? = getCropViewModel().crop
            val cropRect: Rect? = crop?.cropRect
            if (getCropViewModel().isInCropMode.not() && cropRect != null && (cropRect.width() != width || cropRect.height() != height)) {
                applyCrop(cropRect)
                return
            }

            updateAspectRatio(width, height)
        }

        // Moves the position back to the trim start when the video ends, if a start is set.
        override fun onVideoEnd() {
            val startTimePosition: Long = getTrimViewModel().start.timeMillis
            if (startTimePosition != StudioTrimViewModel.UNSET_MILLIS) {
                player.seekTo(startTimePosition, false)
            }
        }

        override fun onError(e: ExoPlaybackException) = super.onError(e)
    }

    /**
     * Pauses while either trimmer handle or the position bar is being dragged. On release it
     * resumes, unless the pause view model says the user paused.
     */
    private val selectionChangedListener: VideoTrimmerView.OnSelectionChangedListener = object : VideoTrimmerView.OnSelectionChangedListener {
        override fun onSelectRangeStart() = pause()

        override fun onSelectRangeEnd(startMillis: Long, endMillis: Long, side: BarSide) {
            if (getPauseViewModel().isPaused) return
            resume()
        }

        override fun onCurrentPositionSelectStart() = pause()

        override fun onCurrentPositionSelectEnd(currentMillis: Long) {
            if (getPauseViewModel().isPaused) return
            resume()
        }
    }

    /**
     * Host lifecycle pause; onResume below honors an explicit user pause.
     */
    override fun onPause() = pause()

    override fun onResume() {
        if (getPauseViewModel().isPaused) return
        resume()
    }

    /**
     * createPlayer must run first, because loadVideo and every observer use player. The observers
     * also require the trimmer and player views inflated by createViewHolder.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        contentProgressDialogController.attach()

        // The cast throws if the bundle lacks this key or holds another type.
        val mediaContent = args.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY") as StudioMediaContent

        createPlayer()
        loadVideo(mediaContent.uri)
        observeTrimState()
        observeMuteState()
        observePauseState()
        observeCaptionMode()
        observeCropMode()
        observeEditMode()
    }

    /**
     * Teardown mirrors attach. The ticker stops and the listeners are removed first so no callback
     * reaches the player after destroy. Then the player leaves all three views and is released.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        stopPositionUpdates()

        containerView?.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!.removeOnSelectedRangeChangedListener(selectionChangedListener)

        // The pending crop could have been posted to either surface, depending on caption mode at
        // the time, so both are cleared.
        player.setPlayerListener(null)

        // removes scheduled pending crop action
        containerView?.findViewById<PlayerView>(R.id.playerVideoContent)!!.videoSurfaceView?.removeCallbacks(pendingCropRunnable)
        containerView?.findViewById<PlayerView>(R.id.playerVideoCaption)!!.videoSurfaceView?.removeCallbacks(pendingCropRunnable)

        pendingCropRunnable = null

        player.detach(containerView?.findViewById<PlayerView>(R.id.playerVideoContent)!!)
        player.detach(containerView?.findViewById<PlayerView>(R.id.playerVideoCaption)!!)
        player.detach(containerView?.findViewById<PlayerView>(R.id.playerVideoCrop)!!)
        player.destroy()
        contentProgressDialogController.detach()
    }

    /**
     * The video layout must be inflated into the stub before the base class builds the holder, so
     * the player and trimmer ids can be found.
     */
    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        val vsContent = view.findViewById<ViewStub>(R.id.vsContent)!!
        vsContent!!.layoutResource = R.layout.studio_video_editing
        vsContent!!.inflate()
        return super.createViewHolder(view)
    }

    override fun onProcess(content: StudioMediaContent, modifications: StudioContentModifications): Observable<StudioMediaContent> {
        // A trim that covers the whole clip is sent as null. With a 12000 ms duration, a trim of
        // 0..12000 becomes null, while 0..8000 is kept. A null trim stays null.
        val trim: StudioTrim? = modifications.trim.takeUnless { it != null && it.startMillis == 0L && it.endMillis == player.duration }
        return studioEditingInteractions.prepareVideoForPublish(
            content,
            modifications.mute,
            modifications.caption,
            modifications.captionBitmap,
            trim,
            modifications.crop
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Targets the caption view in caption mode and the content view otherwise. The view's surface
     * must be a TextureView, because only that supports setTransform. A null cropRect means the
     * full source frame.
     */
    private fun applyCrop(cropRect: Rect?) {
        val textureView: TextureView = (if (getCaptionViewModel().isInCaptionMode) {
            getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoCaption)
        } else {
            getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoContent)
        })!!.videoSurfaceView as? TextureView ?: run {
            Assert.fail("Can't apply video crop without TextureView")
            return
        }

        // The source size is only known after loadVideo succeeds; until then nothing is applied.
        val source: VideoSource = getSourceViewModel().currentSource ?: return

        val actualCropRect: Rect = cropRect ?: Rect(0, 0, source.size.width, source.size.height)

        val cropWidth: Int = actualCropRect.width()
        val cropHeight: Int = actualCropRect.height()

        // The aspect ratio is set first, and the transform is posted, so it runs after the
        // relayout and reads the view's new width and height.
        updateAspectRatio(cropWidth, cropHeight)

        pendingCropRunnable = Runnable {
            // Example: source 1920x1080, crop (420,0)-(1500,1080), view 1080x1080. scaleX =
            // 1920/1080 ≈ 1.778, scaleY = 1, videoScaleX = 0.5625. The translate is −236.25, which
            // after scaling becomes −420, so the 1080-pixel crop fills the view.
            val scaleX: Float = source.size.width.toFloat() / cropWidth
            val scaleY: Float = source.size.height.toFloat() / cropHeight

            val videoScaleX: Float = textureView.width.toFloat() / source.size.width
            val videoScaleY: Float = textureView.height.toFloat() / source.size.height

            val matrix = Matrix().apply {
                postTranslate(-actualCropRect.left * videoScaleX, -actualCropRect.top * videoScaleY)
                postScale(scaleX, scaleY)
            }

            textureView.setTransform(matrix)
            pendingCropRunnable = null
        }.also {
            textureView.post(it)
        }
    }

    /**
     * Only starts after the content status turns true; switchMap resubscribes to caption mode each
     * time it does. The caption view gets the player while caption mode is on.
     */
    private fun observeCaptionMode() {
        getContentStateViewModel()
            .statusChanges
            .filter { it }
            .switchMap { getCaptionViewModel().captionModeChanges }
            .subscribe {
                if (it) {
                    player.attach(getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoCaption)!!)
                } else {
                    player.detach(getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoCaption)!!)
                }
            }.also { addDisposable(it) }
    }

    /**
     * Follows the pause view model; pause and resume themselves ignore calls while the player is
     * not ready.
     */
    private fun observePauseState() {
        getPauseViewModel()
            .pausedStateChanges
            .subscribe { isPaused ->
                if (isPaused) {
                    pause()
                } else {
                    resume()
                }
            }
            .also { addDisposable(it) }
    }

    /**
     * Mute maps to volume 0, unmute to full volume 1.
     */
    private fun observeMuteState() {
        getMuteViewModel()
            .muteStateChanges
            .subscribe { isMuted -> player.setVolume(if (isMuted) 0f else 1f) }
            .also { addDisposable(it) }
    }

    /**
     * Ticker values inside the range only update the UI. Out-of-range values carry isNeedToSeek
     * and cause the seek that loops playback back to the trim start. Unset times are skipped.
     */
    private fun observeTrimState() {
        getViewHolder().containerView?.findViewById<VideoTrimmerView>(R.id.videoTrimmerView)!!.addOnSelectedRangeChangedListener(selectionChangedListener)
        getTrimViewModel()
            .currentChanges
            .distinctUntilChanged()
            .filter { it.timeMillis != StudioTrimViewModel.UNSET_MILLIS }
            .subscribe { if (it.isNeedToSeek) player.seekTo(it.timeMillis, false) }
            .also { addDisposable(it) }
    }

    /**
     * Attaches the crop view while crop mode is on, after the content status is true.
     */
    private fun observeCropMode() {
        getContentStateViewModel()
            .statusChanges
            .filter { it }
            .switchMap { getCropViewModel().cropModeChanges }
            .subscribe {
                if (it) {
                    player.attach(getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoCrop)!!)
                } else {
                    player.detach(getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoCrop)!!)
                }
            }.also { addDisposable(it) }
    }

    /**
     * The content view loses the player while crop or caption mode is on. combineLatest emits only
     * after both modes have emitted once.
     */
    private fun observeEditMode() {
        val editChanges: Observable<Boolean> = Observable.combineLatest(
            getCropViewModel().cropModeChanges,
            getCaptionViewModel().captionModeChanges,
            BiFunction { cropMode: Boolean, captionMode: Boolean -> cropMode || captionMode }
        )
        getContentStateViewModel()
            .statusChanges
            .filter { it }
            .switchMap { editChanges }
            .subscribe {
                if (it) {
                    player.detach(getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoContent)!!)
                } else {
                    player.attach(getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoContent)!!)
                }
            }.also { addDisposable(it) }
    }

    /**
     * The progress dialog shows on subscription, and the size is read on io. The source is stored
     * before preparePlayer so applyCrop has dimensions. On error the player is destroyed, the
     * error is reported, and the screen navigates back.
     */
    private fun loadVideo(uri: Uri) {
        getContentStateViewModel()
            .statusChanges
            .filter { it }
            .doOnSubscribe { contentProgressDialogController.show(true) }
            .switchMap { getVideoSizePx(context, uri).subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { contentProgressDialogController.hide(true) }
            .doOnError { contentProgressDialogController.hide(true) }
            .subscribe(
                { imageSize ->
                    getSourceViewModel().currentSource = VideoSource(uri, imageSize)
                    player.preparePlayer(ExoPlayerCommon.createOnlyFileSource(uri))
                },
                {
                    player.destroy()
                    studioErrorConsumer.accept(StudioException(context.getString(R.string.studio_file_error)))
                    studioBackInteractions.back()
                }
            ).also { addDisposable(it) }
    }

    /**
     * Registers the listener right away so onReady and onSizeChanged reach this presenter.
     */
    private fun createPlayer() {
        player = exoPlayerFactory.createPlayer(0)
        player.setPlayerListener(playerListener)
    }

    /**
     * Acts only on a playing, ready player, so repeated calls are harmless.
     */
    private fun pause() {
        if (player.isPlaying && player.isReady) {
            player.pause()
            stopPositionUpdates()
        }
    }

    /**
     * Starting the ticker here means position updates run exactly while playback runs.
     */
    private fun resume() {
        if (player.isPlaying.not() && player.isReady) {
            player.resume()
            startPositionUpdates()
        }
    }

    /**
     * Example: trim 2000..5000 ms and position 5016 give TrimTime(2000, isNeedToSeek = true),
     * which observeTrimState turns into a seek. A position of 3000 is written as it is. interval
     * ticks off the main thread, so the value is moved to the main thread before it reads the
     * player.
     */
    private fun startPositionUpdates() {
        stopPositionUpdates()
        progressDisposable = Observable.interval(16L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val start: Long = getTrimViewModel().start.timeMillis
                val end: Long = getTrimViewModel().end.timeMillis
                val currentTimeMillis: Long = player.position
                if (currentTimeMillis in start..end) TrimTime(
                    timeMillis = currentTimeMillis
                )
                else TrimTime(
                    timeMillis = getTrimViewModel().start.timeMillis,
                    isNeedToSeek = true
                )
            }.subscribe {
                getTrimViewModel().current = it
            }
    }

    /**
     * safeDispose is called on the nullable field directly; the field is then nulled so a stopped
     * ticker is not disposed twice.
     */
    private fun stopPositionUpdates() {
        progressDisposable.safeDispose()
        progressDisposable = null
    }

    /**
     * Writes a "W:H" ConstraintLayout dimensionRatio to the content and caption views, so the
     * TextureView takes the video or crop shape. The crop view is left unchanged.
     */
    private fun updateAspectRatio(videoWidth: Int, videoHeight: Int) {
        val playerVideoContent: View = getViewHolder().containerView!!.findViewById(R.id.playerVideoContent)!!
        var params = playerVideoContent.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "$videoWidth:$videoHeight"
        playerVideoContent.layoutParams = params

        val playerVideoCaption: View = getViewHolder().containerView!!.findViewById(R.id.playerVideoCaption)!!
        params = playerVideoCaption.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "$videoWidth:$videoHeight"
        playerVideoCaption.layoutParams = params
    }
}
