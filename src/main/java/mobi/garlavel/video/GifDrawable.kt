package mobi.garlavel.video

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import java.io.File

/**
 * Plays a GIF file through the native GifVideo decoder, cropped to cropRect (the whole frame when
 * null). The file is deleted on destroy() unless setDeleteFileOnDestroy(false) was called.
 */
class GifDrawable @JvmOverloads constructor(
    val file: File,
    cropRect: Rect? = null
) : Drawable(), Animatable {

    private val gifVideo = GifVideo(file.absolutePath, cropRect)
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val frame: Bitmap
    private var isRunning = false
    private var isDestroyed = false
    private var deleteFileOnDestroy = true

    private val nextFrame = Runnable { advance() }

    init {
        if (!gifVideo.openFile()) {
            throw IllegalArgumentException("Can't decode gif file " + file.absolutePath)
        }
        frame = gifVideo.allocBitmap()
        readNextFrame()
    }

    override fun getIntrinsicWidth(): Int = frame.width

    override fun getIntrinsicHeight(): Int = frame.height

    override fun draw(canvas: Canvas) {
        if (isDestroyed) {
            return
        }
        canvas.drawBitmap(frame, null, bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (isRunning || isDestroyed) {
            return
        }
        isRunning = true
        scheduleNext()
    }

    override fun stop() {
        isRunning = false
        unscheduleSelf(nextFrame)
    }

    /**
     * Stops on the current frame; start() goes on from it.
     */
    fun pause() {
        stop()
    }

    /**
     * Goes on from the frame shown when paused.
     */
    fun resume() {
        start()
    }

    override fun isRunning(): Boolean = isRunning

    fun setDeleteFileOnDestroy(deleteFileOnDestroy: Boolean) {
        this.deleteFileOnDestroy = deleteFileOnDestroy
    }

    /**
     * Stops playback and frees the decoder; the drawable draws nothing afterwards.
     */
    fun destroy() {
        if (isDestroyed) {
            return
        }
        stop()
        isDestroyed = true
        gifVideo.destroyCodec()
        if (deleteFileOnDestroy) {
            file.delete()
        }
    }

    private fun advance() {
        if (!isRunning || isDestroyed) {
            return
        }
        readNextFrame()
        invalidateSelf()
        scheduleNext()
    }

    private fun scheduleNext() {
        val delay = gifVideo.currentFrameDuration.coerceAtLeast(MIN_FRAME_DURATION_MS)
        scheduleSelf(nextFrame, SystemClock.uptimeMillis() + delay)
    }

    /**
     * Moves to the next frame, going back to the first one after the last.
     */
    private fun readNextFrame() {
        if (!gifVideo.readFrame()) {
            gifVideo.destroyCodec()
            gifVideo.openFile()
            gifVideo.readFrame()
        }
        gifVideo.decodeCurrentFrame(0)
        gifVideo.getBuffer(frame)
    }

    private companion object {
        const val MIN_FRAME_DURATION_MS = 20L
    }
}
