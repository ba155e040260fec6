/*
 * Shows a video in the studio preview: it inflates the preview layout, reads StudioMediaContent
 * from the attach arguments, sizes the player view to the video or crop aspect ratio, then
 * attaches and prepares an ExoPlayerFacade. PreviewPlayerListener reacts to player callbacks by
 * seeking to the trim start, looping at the end, and cropping through a TextureView transform when
 * the decoded size differs from the crop rect. While trimmed content plays, a 16 ms timer pulls
 * the position back into the trim range. The sound state lives in ivSound's selected flag, which
 * clicks and AudioController volume changes update. The player is created during attach, so pause,
 * resume and detach need attach to have run first.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.safeDispose

import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.audio.AudioController
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.ExoPlayerCommon
import mobi.garlavel.util.rx.media.getVideoSizePx

class StudioVideoPreviewPresenter @Inject constructor(
    private val context: Context,
    private val exoPlayerFactory: ExoPlayerFactory,
    private val audioController: AudioController,
    private val studioBackInteractions: StudioBackInteractions
) : SimpleViewPresenter(), StudioPreviewPresenter {

    /**
     * Assigned in preparePlayer during attach; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: ExoPlayerFacade
    private var content: StudioMediaContent? = null
    private var progressDisposable: Disposable? = null
    /**
     * Holds the pending crop post so detach can remove it before it runs; it is cleared once the
     * transform is applied.
     */
    private var cropRunnable: Runnable? = null
    /**
     * Kept as a field so the same instance can be removed in detach; it is registered only for
     * unmuted content.
     */
    private val audioListener = AudioController.AudioControllerListener { volume -> onVolumeChanged(volume) }

    /**
     * The layout is inflated before the base holder is built, so the later findViewById calls find
     * the player, ivSound and clVideoPreview views.
     */
    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        view
            .findViewById<ViewStub>(R.id.vsPreview)!!
            .apply { layoutResource = R.layout.studio_video_preview }
            .inflate()
        return super.createViewHolder(view)
    }

    override fun onPause() = pause()

    override fun onResume() = resume()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The cast throws if the key is absent or holds another type.
        val content = args.get(StudioPreviewPresenter.CONTENT_PREVIEW_KEY) as StudioMediaContent
        this@StudioVideoPreviewPresenter.content = content

        preparePlayer(content)
        setupMuteToggle(content.mute)
        subscribeBackClicks()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        audioController.removeListener(audioListener)
        disposeProgressTimer()

        // The listener is cleared before detach and destroy so no player callback reaches the
        // torn-down views.
        player.setPlayerListener(null)
        with(containerView) {
            // Removing the pending crop runnable stops setTransform from running after detach.
            this?.findViewById<PlayerView>(R.id.playerVideoPreview)!!.videoSurfaceView?.removeCallbacks(cropRunnable)
            cropRunnable = null
            player.detach(this?.findViewById<PlayerView>(R.id.playerVideoPreview)!!)
        }
        player.destroy()

        this@StudioVideoPreviewPresenter.content = null
    }

    private fun disposeProgressTimer() {
        progressDisposable.safeDispose()
        progressDisposable = null
    }

    /**
     * ivSound's selected flag is the only record of the sound state, and toggleSound reads it
     * back; volume is 1 when unmuted and 0 when muted.
     */
    private fun updateSound(isUnmute: Boolean) {
        getViewHolder().containerView?.findViewById<ImageView>(R.id.ivSound)!!.isSelected = isUnmute
        player.setVolume(if (isUnmute) 1f else 0f)
    }

    inner class PreviewPlayerListener(content: StudioMediaContent) : ExoPlayerListener {

        /**
         * Trim and crop are read once, when the listener is built in preparePlayer.
         */
        private val trim = content.trim
        private val crop = content.crop

        override fun onReady() {
            trim?.startMillis?.let { startMillis -> player.seekTo(startMillis, false) }
            resume()
        }

        /**
         * With a 720x720 crop and a 1280x720 output, the crop is not yet applied, so applyCrop
         * runs; if the output is already 720x720, only the ratio is set.
         */
        override fun onSizeChanged(width: Int, height: Int) {
            val cropRect = crop?.cropRect
            val outputSize = Size(width, height)

            if (cropRect == null) {
                updateAspectRatio(outputSize)
                return
            }

            val isCropApplied = cropRect.width() == outputSize.width && cropRect.height() == outputSize.height
            if (!isCropApplied) {
                applyCrop(outputSize, cropRect)
                return
            }
            updateAspectRatio(outputSize)
        }

        override fun onVideoEnd() {
            // Loops playback to the trim start, or to 0 when there is no trim.
            val startMillis = trim?.startMillis ?: 0L
            player.seekTo(startMillis, false)
        }
    }

    private fun applyCrop(originalSize: Size, inputCropRect: Rect) {
        // Only a TextureView supports setTransform, so any other surface fails the assert and
        // stays uncropped.
        val textureView = getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoPreview)!!.videoSurfaceView as? TextureView
        if (textureView == null) {
            Assert.fail("Can't apply video crop without TextureView")
            return
        }

        val cropSize = Size(inputCropRect.width(), inputCropRect.height())
        updateAspectRatio(cropSize)

        // The post lets the new aspect ratio be laid out first, so applyCropTransform reads the
        // final view width and height.
        cropRunnable = Runnable { applyCropTransform(originalSize, cropSize, textureView, inputCropRect) }.also { runnable ->
            textureView.post(runnable)
        }
    }

    // Moves the crop origin to the view's corner, then scales the cropped area up to fill the view
    private fun applyCropTransform(originalSize: Size, cropSize: Size, textureView: TextureView, inputCropRect: Rect) {
        // Example: a 1280x720 source with a crop at left 280 of size 720x720 in a 600x600 view
        // gives scaleX 1.78, scaleY 1 and viewScaleX 0.469, so the translation is -131 px; source
        // x 280..1000 then fills view x 0..600.
        val scaleX = originalSize.width.toFloat() / cropSize.width
        val scaleY = originalSize.height.toFloat() / cropSize.height
        val viewScaleX = textureView.width.toFloat() / originalSize.width
        val viewScaleY = textureView.height.toFloat() / originalSize.height
        textureView.setTransform(Matrix().apply {
            postTranslate(-inputCropRect.left * viewScaleX, -inputCropRect.top * viewScaleY)
            postScale(scaleX, scaleY)
        })
        cropRunnable = null
    }

    private fun subscribeBackClicks() {
        // Taps on the root or on clVideoPreview itself go back, while taps on its children toggle
        // sound.
        val backClicks = Observable.merge(
            getViewHolder().containerView?.findViewById<View>(R.id.clPreviewRoot)!!.clicks(),
            getViewHolder().containerView?.findViewById<View>(R.id.clVideoPreview)!!.clicks()
        ).subscribe { studioBackInteractions.back() }
        addDisposable(backClicks)
    }

    private fun setupMuteToggle(mute: Boolean) {
        // For muted content the icon stays unselected, the volume stays 0 and no volume listener
        // is added.
        updateSound(!mute)
        if (!mute) audioController.addListener(audioListener)

        // With no surface view, an empty observable is used so the merge still works.
        val videoViewClicks = getViewHolder().containerView?.findViewById<PlayerView>(R.id.playerVideoPreview)!!.videoSurfaceView?.clicks() ?: Observable.empty()

        val clicks = getViewHolder()
            .containerView
            ?.findViewById<ViewGroup>(R.id.clVideoPreview)!!
            .children
            .map { it.clicks() }
            .toList()

        // The filter drops every click when the content is muted, so its sound can't be turned on
        // here.
        val soundViewClicks = Observable.merge(clicks + videoViewClicks)
            .filter { !mute }
            .subscribe { toggleSound() }
        addDisposable(soundViewClicks)
    }

    private fun preparePlayer(content: StudioMediaContent) {
        player = exoPlayerFactory.createPlayer(0)

        // A crop rect gives the size at once; otherwise the file's size is read on the io
        // scheduler and delivered on the main thread.
        val originalSize = content.crop?.cropRect.let { cropRect ->
            if (cropRect == null)
                getVideoSizePx(context, content.uri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            else
                Observable.just(Size(cropRect.width(), cropRect.height()))
        }

        originalSize.subscribe({ size ->
            updateAspectRatio(size)
            // The listener is set before attach and prepare, so onReady and onSizeChanged are not
            // missed; clVideoPreview becomes visible only after a size is known.
            player.setPlayerListener(PreviewPlayerListener(content))

            with(getViewHolder().containerView) {
                player.attach(this?.findViewById<PlayerView>(R.id.playerVideoPreview)!!)
                player.preparePlayer(ExoPlayerCommon.createOnlyFileSource(content.uri))
                ViewUtils.setViewsVisibility(true, this?.findViewById<View>(R.id.clVideoPreview))
            }
        }, {
            // A file whose size can't be read (missing or unreadable) is not previewed.
        }).let(::addDisposable)
    }

    private fun updateAspectRatio(size: Size) {
        val aspectRatioStrategy = getViewHolder().containerView?.findViewById<View>(R.id.playerVideoPreview)!!
        val layoutParams = aspectRatioStrategy.layoutParams as ConstraintLayout.LayoutParams
        // For example, 1920x1080 gives "1920:1080"; reassigning layoutParams makes the view lay
        // out again.
        layoutParams.dimensionRatio = "${size.width}:${size.height}"
        aspectRatioStrategy.layoutParams = layoutParams
    }

    private fun pause() {
        if (!player.isPlaying || !player.isReady) return
        player.pause()

        // The progress timer exists only for trimmed content.
        content?.trim ?: return
        disposeProgressTimer()
    }

    private fun resume() {
        if (player.isPlaying || !player.isReady) return
        player.resume()

        content?.trim ?: return
        startProgressTimer()
    }

    private fun startProgressTimer() {
        // Disposing first keeps at most one timer running when resume is called again.
        disposeProgressTimer()
        progressDisposable = Observable
            .interval(16, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enforceTrimRange() }
    }

    // Keeps playback inside the trimmed range by jumping back to its start
    private fun enforceTrimRange() {
        // Example with trim 2000..5000: position 5016 or 1500 seeks back to 2000, while 3000 is
        // left alone.
        val startTime = content?.trim?.startMillis ?: 0L
        // Without an end time there is no range to enforce.
        val endTime = content?.trim?.endMillis ?: return
        val currentPosition = player.position
        val isInRange = currentPosition in startTime..endTime
        if (!isInRange) {
            player.seekTo(startTime, false)
        }
    }

    private fun toggleSound() {
        // The sound state is flipped from the icon's current selected flag.
        val isUnmute = !getViewHolder().containerView?.findViewById<ImageView>(R.id.ivSound)!!.isSelected
        updateSound(isUnmute)
    }

    private fun onVolumeChanged(volume: Int) {
        // Any volume above zero unmutes, and zero mutes.
        updateSound(volume > 0)
    }

    companion object
}
