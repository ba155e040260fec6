/*
 * Prepares studio media (GIF, image or video) for publishing: it turns the source URI plus an
 * optional crop, caption and trim into a StudioMediaContent whose URIs point at files in the
 * activity's cache directory. Each public prepare method builds Rx observables for the content
 * file, the thumbnail and the caption image. The GIF and video paths merge three independent
 * streams with combineLatest, while the image path runs one sequential chain. Intermediate bitmaps
 * are handed to the shared BitmapPool once a derived bitmap replaces them. The result is then
 * passed to proceedContentForPublish on the main thread.
 */
package mobi.garlavel.studio.v2.editing.interactions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.core.graphics.drawable.toBitmap

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.bitmap.SlicedBitmapProxy
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.art.bitmap.recycle.tryToRecycle
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.utils.RxResult

import io.reactivex.Observable

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.min

import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.StudioPublishFragment
import mobi.garlavel.util.GifUtils
import mobi.garlavel.video.GifDrawable

/**
 * The injected activity supplies the cache directory, the context for URI resolution and media
 * retrieval, and string lookup for crop errors.
 */
class StudioEditingInteractions @Inject constructor(
        private val activity: Activity,
        private val rootNavigationController: RootNavigationController,
        private val bitmapPool: BitmapPool,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    /**
     * Read once at construction; its max picture width and height bound every bitmap that
     * limitBitmapSize produces.
     */
    private val studioParams: StudioParams = appFeaturesHelper.studioFeature

    /**
     * Work runs only on subscription because it sits inside fromCallable; the cropped GIF always
     * lands in the same cache file, so a later call overwrites it.
     */
    @WorkerThread
    private fun cropGifFile(uri: Uri, cropRect: Rect): Observable<Uri> {
        return Observable
                .fromCallable {
                    // A URI that cannot be resolved to a path surfaces as FileNotFoundException in
                    // the stream's error channel.
                    val gifPath = UriUtils.getFilePath(activity, uri)
                            ?: throw FileNotFoundException(uri.toString())
                    val outputFile = File(activity.cacheDir, STUDIO_TEMP_FILE)
                    // returns -1 on success, otherwise a string resource id of the error
                    val errorResId = GifUtils.cropGif(
                            gifPath,
                            outputFile.absolutePath,
                            cropRect,
                            null
                    )
                    if (errorResId != -1) {
                        // Any other value is treated as a string resource id, and the resolved
                        // message is tagged "crop_error".
                        throw StudioException(activity.getString(errorResId), "crop_error")
                    }
                    Uri.fromFile(outputFile)
                }
    }

    /**
     * Crops first and captions second, so drawCaption scales the already cropped frame to the
     * caption's width; the result is written as JPEG to the thumb temp file.
     */
    @WorkerThread
    private fun prepareThumb(
            thumbBitmap: Bitmap,
            caption: StudioCaption?,
            captionBitmap: Bitmap?,
            crop: StudioCrop?
    ): Observable<Uri> {
        return Observable
                .fromCallable {
                    val cropBitmap = cropBitmap(thumbBitmap, crop?.cropRect)
                    applyCaption(cropBitmap, caption, captionBitmap)
                }
                .switchMap {
                    saveBitmapToFile(it, STUDIO_TEMP_THUMB_FILE)
                }
    }

    /**
     * The caption is applied only when both the caption and its bitmap are present; the input then
     * goes back to the pool, so callers must use only the returned bitmap.
     */
    @WorkerThread
    private fun applyCaption(
            bitmap: Bitmap,
            caption: StudioCaption?,
            captionBitmap: Bitmap?
    ): Bitmap =
            if (caption != null && captionBitmap != null) {
                drawCaption(bitmap, caption, captionBitmap)
                        .also {
                            bitmapPool.put(bitmap)
                        }
            } else {
                bitmap
            }

    // Scales the bitmap down to fit into the maximum picture size from the studio params
    @WorkerThread
    private fun limitBitmapSize(inputBitmap: Bitmap): Bitmap {
        val maxPicWidthPx = studioParams.maxPicWidthPx
        val maxPicHeightPx = studioParams.maxPicHeightPx

        val bitmapWidth = inputBitmap.width
        val bitmapHeight = inputBitmap.height

        // Bitmaps already within both limits are returned as the same instance, with no copy and
        // no recycling.
        if (bitmapHeight <= maxPicHeightPx && bitmapWidth <= maxPicWidthPx) {
            return inputBitmap
        }

        val widthCoeff =
                if (bitmapWidth > maxPicWidthPx) maxPicWidthPx / bitmapWidth.toFloat() else 1f
        val heightCoeff =
                if (bitmapHeight > maxPicHeightPx) maxPicHeightPx / bitmapHeight.toFloat() else 1f
        // Taking the smaller coefficient keeps the aspect ratio, e.g. limits 1000x1000 and a
        // 2000x500 bitmap give 0.5 and 1.0, so 0.5 yields 1000x250.
        val scaleFactor = min(widthCoeff, heightCoeff)

        val scaledWidth = bitmapWidth * scaleFactor
        val scaledHeight = bitmapHeight * scaleFactor
        val scaledBitmap =
                Bitmap.createScaledBitmap(inputBitmap, scaledWidth.toInt(), scaledHeight.toInt(), false)

        // Reached only when a scaled copy exists, so the original is no longer needed.
        bitmapPool.tryToRecycle(inputBitmap)

        return scaledBitmap
    }

    /**
     * Renders the GifDrawable's current drawable into a bitmap, which becomes the thumbnail
     * source.
     */
    @WorkerThread
    private fun loadGifBitmap(uri: Uri): Observable<Bitmap> {
        return Observable.fromCallable {
            val fileInfo = UriUtils.calculateFileInfo(activity, uri)
            val file = fileInfo?.file ?: throw FileNotFoundException(uri.toString())
            GifDrawable(file).current.toBitmap()
        }
    }

    /**
     * Failures do not break the stream: they are reported through SoftAssert and wrapped in an
     * RxResult, and callers branch on hasData().
     */
    @WorkerThread
    private fun extractVideoThumb(uri: Uri, trim: StudioTrim?): Observable<RxResult<Bitmap>> {
        val metadataRetriever = MediaMetadataRetriever()
        return Observable.fromCallable {
            metadataRetriever.setDataSource(activity, uri)
            // getFrameAtTime expects microseconds, e.g. a trim start of 1500 ms becomes 1,500,000
            // µs; without a trim the frame at 0 is used.
            val thumbBitmap =
                    metadataRetriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(trim?.startMillis
                            ?: 0))
                            ?: error("Thumb can't be null")
            RxResult(thumbBitmap)
        }
                .doFinally { metadataRetriever.release() }
                .onErrorReturn { throwable ->
                    SoftAssert.fail(throwable)
                    RxResult(throwable)
                }
    }

    /**
     * compress returns false when encoding fails, which is turned into an IOException; use closes
     * the stream even if compress throws.
     */
    @WorkerThread
    private fun saveBitmapToFile(bitmap: Bitmap, fileName: String): Observable<Uri> {
        return Observable.fromCallable {
            val pictureFile = File(activity.cacheDir, fileName)
            // JPEG at quality 100, overwriting any previous file of the same name in the cache
            // directory.
            val savedToFile = pictureFile.outputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            if (savedToFile) {
                Uri.fromFile(pictureFile)
            } else {
                throw IOException("Unable to save in file")
            }
        }
    }

    @WorkerThread
    private fun captionSlicedBitmap(
            slicedBitmap: SlicedBitmap,
            caption: StudioCaption?,
            captionBitmap: Bitmap?
    ): Observable<Bitmap> {
        return Observable.fromCallable {
            // Without a complete caption, the full bitmap is taken straight from the sliced bitmap
            // through the pool.
            if (caption != null && captionBitmap != null) {
                createCaptionBitmap(bitmapPool, slicedBitmap, caption, captionBitmap)
            } else {
                slicedBitmap.getBitmap(bitmapPool)
            }
        }
    }

    @WorkerThread
    private fun copyUriToCache(uri: Uri): Observable<Uri> {
        // Copies into the same cache file name that cropGifFile and prepareImageForPublish write
        // to.
        return UriUtils.copyFile(uri, activity, activity.cacheDir, STUDIO_TEMP_FILE)
    }


    // Scales the main bitmap to the caption's width and stacks the caption above or below it
    @WorkerThread
    private fun drawCaption(
            mainBitmap: Bitmap,
            caption: StudioCaption,
            captionBitmap: Bitmap
    ): Bitmap {
        val captionBitmapWidth = captionBitmap.width
        val captionBitmapHeight = captionBitmap.height

        // Example: main 500x400 with a 1000-wide caption gives factor 2.0, so main becomes
        // 1000x800 and the canvas 1000 by caption height plus 800.
        val scaleFactor = captionBitmapWidth / mainBitmap.width.toFloat()
        val scaledMainBitmap = Bitmap.createScaledBitmap(
                mainBitmap,
                (mainBitmap.width * scaleFactor).toInt(),
                (mainBitmap.height * scaleFactor).toInt(),
                false
        )

        // The target bitmap comes from the pool, sized so both parts fit without overlap.
        val concatBitmap = bitmapPool.get(
                scaledMainBitmap.width,
                captionBitmapHeight + scaledMainBitmap.height
        )
        val mainCanvas = Canvas(concatBitmap)
        // TOP puts the caption at y 0 with the image beneath it; BOTTOM reverses the order,
        // offsetting the caption by the scaled image height.
        when (caption.direction) {
            StudioCaptionDirection.TOP -> {
                mainCanvas.drawBitmap(captionBitmap, 0f, 0f, null)
                mainCanvas.drawBitmap(scaledMainBitmap, 0f, captionBitmapHeight.toFloat(), null)
            }
            StudioCaptionDirection.BOTTOM -> {
                mainCanvas.drawBitmap(scaledMainBitmap, 0f, 0f, null)
                mainCanvas.drawBitmap(captionBitmap, 0f, scaledMainBitmap.height.toFloat(), null)
            }
        }
        // The stacked result can exceed the studio limits, so it is scaled down here.
        return limitBitmapSize(concatBitmap)
    }

    @WorkerThread
    private fun createCaptionBitmap(
            pool: BitmapPool,
            slicedBitmap: SlicedBitmap,
            caption: StudioCaption,
            captionBitmap: Bitmap
    ): Bitmap {
        val mainBitmap = slicedBitmap.getBitmap(pool)
        return drawCaption(mainBitmap, caption, captionBitmap)
    }

    @WorkerThread
    private fun createCroppedBitmap(drawable: SlicedDrawable): Bitmap {
        val croppedBitmap = drawable.getCroppedBitmap(bitmapPool)
        return limitBitmapSize(croppedBitmap)
    }

    /**
     * A null or empty rect returns the input unchanged; otherwise the rect must lie inside the
     * input, or Bitmap.createBitmap throws IllegalArgumentException.
     */
    private fun cropBitmap(inputBitmap: Bitmap, cropRect: Rect?): Bitmap =
            if (cropRect != null && !cropRect.isEmpty) {
                val newBitmap =
                        Bitmap.createBitmap(
                                inputBitmap,
                                cropRect.left,
                                cropRect.top,
                                cropRect.width(),
                                cropRect.height()
                        )
                // The source is returned to the pool because only the new cropped copy is used
                // from here on.
                bitmapPool.put(inputBitmap)
                newBitmap
            } else {
                inputBitmap
            }

    @WorkerThread
    private fun cropDrawable(drawable: SlicedDrawable, cropRect: Rect?): Observable<SlicedBitmap> =
            Observable.fromCallable {
                // cropRect is only tested for null; with a rect, the cropped bitmap is wrapped as
                // a new SlicedBitmap with default load meta.
                if (cropRect != null) {
                    val croppedBitmap = createCroppedBitmap(drawable)
                    val bitmapProxy = SlicedBitmapProxy.get()
                    bitmapProxy.create(croppedBitmap, BitmapLoadMeta.defaults())
                } else {
                    drawable.slicedBitmap
                } ?: throw IOException()
            }

    @WorkerThread
    fun prepareGifForPublish(
            content: StudioMediaContent,
            crop: StudioCrop?,
            caption: StudioCaption?,
            captionBitmap: Bitmap?
    ): Observable<StudioMediaContent> {
        // With a crop, the GIF file itself is cropped using reverseCropRect; otherwise it is
        // copied unchanged into the cache.
        val contentObservable = if (crop != null) {
            cropGifFile(content.uri, crop.reverseCropRect)
        } else {
            copyUriToCache(content.uri)
        }
        val thumbObservable = loadGifBitmap(content.uri)
                .switchMap { inputBitmap ->
                    prepareThumb(inputBitmap, caption, captionBitmap, crop)
                }
        // The caption file is written only when the caption has text and a bitmap; Uri.EMPTY marks
        // the absence of a caption.
        val captionObservable = if (caption?.text.isNullOrEmpty() || captionBitmap == null) {
            Observable.just(Uri.EMPTY)
        } else {
            saveBitmapToFile(captionBitmap, STUDIO_TEMP_CAPTION_FILE)
        }
        // Each source emits once, so combineLatest yields a single content once all three finish;
        // an Uri.EMPTY caption drops the caption from the result.
        return Observable
                .combineLatest(contentObservable, thumbObservable, captionObservable,
                        { contentUri, thumbUri, captionUri ->
                            val studioCaption = if (captionUri != Uri.EMPTY) {
                                caption?.copy(captionUri = captionUri)
                            } else {
                                null
                            }
                            content.copy(
                                    uri = contentUri,
                                    thumbUri = thumbUri,
                                    caption = studioCaption,
                                    crop = crop
                            )
                        }
                )
    }

    @WorkerThread
    fun prepareImageForPublish(
            content: StudioMediaContent,
            drawable: SlicedDrawable,
            crop: StudioCrop?,
            caption: StudioCaption?,
            captionBitmap: Bitmap?
    ): Observable<StudioMediaContent> {
        val cropRect = crop?.reverseCropRect
        // Runs in sequence: crop, caption, then save; the single saved file serves as both the
        // content and the thumbnail URI.
        return cropDrawable(drawable, cropRect)
                .switchMap { slicedBitmap ->
                    captionSlicedBitmap(slicedBitmap, caption, captionBitmap)
                }
                .switchMap { bitmap ->
                    saveBitmapToFile(bitmap, STUDIO_TEMP_FILE)
                }
                .map { uri ->
                    content.copy(
                            uri = uri,
                            thumbUri = uri,
                            crop = crop,
                            caption = caption
                    )
                }
    }

    @WorkerThread
    fun prepareVideoForPublish(
            content: StudioMediaContent,
            mute: Boolean,
            caption: StudioCaption?,
            captionBitmap: Bitmap?,
            trim: StudioTrim?,
            crop: StudioCrop?
    ): Observable<StudioMediaContent> {
        // The video itself is copied unchanged; mute, trim and crop are only recorded in the
        // returned content.
        val contentUriObservable = copyUriToCache(content.uri)
        val thumbObservable = extractVideoThumb(content.uri, trim)
                .switchMap { thumbResult ->
                    return@switchMap if (thumbResult.hasData()) {
                        prepareThumb(thumbResult.data as Bitmap, caption, captionBitmap, crop)
                    } else {
                        Observable.just(content.uri)
                    }
                }
        val captionObservable = if (caption?.text.isNullOrEmpty() || captionBitmap == null) {
            Observable.just(Uri.EMPTY)
        } else {
            saveBitmapToFile(captionBitmap, STUDIO_TEMP_CAPTION_FILE)
        }

        // Combines the same way as the GIF path; the result is emitted once all three streams have
        // emitted.
        return Observable.combineLatest(
                contentUriObservable,
                thumbObservable,
                captionObservable,
                { contentUri, thumbUri, captionUri ->
                    val studioCaption = if (captionUri != Uri.EMPTY) {
                        caption?.copy(captionUri = captionUri)
                    } else {
                        null
                    }
                    content.copy(
                            uri = contentUri,
                            mute = mute,
                            thumbUri = thumbUri,
                            caption = studioCaption,
                            trim = trim,
                            crop = crop
                    )
                })
    }

    @MainThread
    fun proceedContentForPublish(content: StudioMediaContent) {
        // Navigation uses a string screen key, with arguments built from the prepared content.
        rootNavigationController.navigateTo(
                "StudioPublishFragment",
                StudioPublishFragment.fillArgs(content)
        )
    }

    /**
     * Fixed cache file names, so every prepare call overwrites the files written by the previous
     * one.
     */
    companion object {
        private const val STUDIO_TEMP_FILE = "studio_tempfile"
        private const val STUDIO_TEMP_THUMB_FILE = "studio_thumb_tempfile"
        private const val STUDIO_TEMP_CAPTION_FILE = "studio_caption_tempfile"
    }
}
