package mobi.garlavel.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import co.`milavia`.bricks.art.bitmap.recycle.tryToRecycle
import co.`milavia`.bricks.extras.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.IOException

import javax.inject.Inject

/**
 * Captures views into pooled bitmaps and writes them as JPEG files.
 */
class ScreenshotProvider @Inject constructor(
    private val context: Context,
    private val bitmapDecoder: BitmapDecoder,
    private val bitmapPoolProvider: BitmapPoolProvider
) {

    /**
     * Creates and returns [Observable] with required [Bitmap] screenshot of [view]
     * @param view View to provide screenshot from
     * @param size Size that will be used to draw screenshot if view is gone
     * @return Observable to proceed with required [Bitmap]
     */
    private fun getScreenshot(view: View, size: Point?): Observable<Bitmap> {
        // Emits exactly one bitmap then completes, or fails when no screenshot could be made.
        return Observable.create<Bitmap> { emitter ->
            val screenshot: Bitmap? = createScreenshot(view, size)

            if (screenshot != null) {
                emitter.onNext(screenshot)
                emitter.onComplete()
            } else {
                emitter.onError(IllegalStateException("Unable to create screenshot"))
            }
        }
    }

    private fun createScreenshot(view: View, size: Point?): Bitmap? {
        var result: Bitmap? = null
        try {
            // Views that are not GONE still have laid-out bounds, so their current on-screen
            // layout is copied.
            result = if (view.visibility != View.GONE) {
                captureViewOnScreen(view)
            } else if (size != null) { // cannot capture GONE views -> draw with desired view size into canvas
                createSizedScreenshot(view, size)
            } else {
                null
            }
        } catch (e: Exception) {
            // a null result is reported as an error by the caller
        }
        return result
    }

    /**
     * Fills [canvas] with content of the [root] view tree.
     * @param root First view to capture screenshot from
     * @param canvas Canvas to fill with the bitmap
     * @param rootLocation Corresponds to views' on screen position
     */
    private fun drawViewTree(root: View?, canvas: Canvas, rootLocation: IntArray?) {
        // Walks the tree and draws only leaves, each at its screen position relative to
        // rootLocation.
        root?.let {
            // do not perform drawing for not visible view
            if (!it.isShown) {
                return
            }

            // A WebView is a ViewGroup but is drawn whole as one leaf rather than walked.
            if (root !is WebView && root is ViewGroup) {
                val childCount = root.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = root.getChildAt(i)
                        drawViewTree(child, canvas, rootLocation)
                    }
                }
            } else {
                // pass to canvas only views with non-zero size
                if (root.width > 0 && root.height > 0) {
                    val bitmapPool = bitmapPoolProvider.bitmapPool
                    val bitmap = captureViewWithPool(root)

                    // determine left and top coordinates
                    val locations = intArrayOf(0, 0)
                    root.getLocationOnScreen(locations)
                    // Leaves require rootLocation. Example: leaf at screen (100, 300), root at (0,
                    // 200), drawn at (100, 100).
                    locations[0] = locations[0] - rootLocation!![0]
                    locations[1] = locations[1] - rootLocation[1]

                    // draw bitmap
                    canvas.drawBitmap(bitmap, locations[0].toFloat(), locations[1].toFloat(), null)

                    // put back bitmap
                    tryToRecycle(bitmapPool, bitmap)
                }
            }
        }
    }

    private fun captureViewWithPool(view: View): Bitmap {
        val bitmapPool = bitmapPoolProvider.bitmapPool
        val bitmap = bitmapPool[view.width, view.height]
        // A TextureView with a surface is read with getBitmap; other views draw themselves into
        // the pooled bitmap.
        if (view is TextureView && view.isAvailable) {
            view.getBitmap(bitmap)
        } else {
            view.draw(Canvas(bitmap))
        }
        return bitmap
    }

    private fun captureViewOnScreen(view: View): Bitmap {
        val bitmapPool = bitmapPoolProvider.bitmapPool
        // RGB_565 keeps no alpha and uses two bytes per pixel.
        val bitmap = bitmapPool[view.width, view.height, Bitmap.Config.RGB_565]
        val canvas = Canvas(bitmap)
        // we need on-screen view hierarchy -> mimic it
        val root = IntArray(2)
        // The root's screen position is the origin every leaf offset is measured from.
        view.getLocationOnScreen(root)
        drawViewTree(view, canvas, root)
        return bitmap
    }

    /**
     * Saves passed [bitmap] to file named as [name]
     * @param name File name
     * @param bitmap Bitmap to save
     * @return Flag that shows that data is succesfully saved/not
     */
    private fun saveBitmapToStorage(name: String, bitmap: Bitmap): Boolean {
        var isSaved = false
        try {
            // encode into bytes a screenshot with 90% quality
            val screenshotData = bitmapDecoder.encode(bitmap, Bitmap.CompressFormat.JPEG, 90)
            // save data
            FileUtils.save(context, name, screenshotData)
            // all ok
            isSaved = true
        } catch (throwable: Exception) {
            // a false result is reported as an error by the caller
        } finally {
            // put bitmap back
            tryToRecycle(bitmapPoolProvider.bitmapPool, bitmap)
        }
        return isSaved
    }

    private fun saveScreenshotAsync(name: String, screenshot: Bitmap): Observable<String> {
        return Observable.create<String> { emitter ->
            if (saveBitmapToStorage(name, screenshot)) {
                // Emits the path that getFileStreamPath resolves for the same name.
                emitter.onNext(context.getFileStreamPath(name).path)
                emitter.onComplete()
            } else {
                emitter.onError(IOException("Unable to save screenshot in storage"))
            }
        }
    }

    private fun flatMapSaveScreenshot(name: String, screenshot: Bitmap): ObservableSource<String> {
        return saveScreenshotAsync(name, screenshot)
    }

    private fun createSizedScreenshot(view: View, size: Point): Bitmap {
        val bitmapPool = bitmapPoolProvider.bitmapPool
        val bitmap = bitmapPool[size.x, size.y]
        val canvas = Canvas(bitmap)
        // draw with desired size into canvas
        view.layout(0, 0, size.x, size.y)
        // draw view hierarchy
        view.draw(canvas)
        return bitmap
    }

    /**
     * Creates and saves in storage screenshot of passed [view].
     * After all ended files are ready to proceed by file name.
     * @param name Name required for storage file.
     * @param view View to get screenshot of.
     * @param size Size for case when view is gone. It is used as draw canvas size to fill it with view's screenshot.
     * @return [Observable] that's notifies us about result of operation.
     */
    fun createScreenshotAndSaveInStorage(name: String, view: View, size: Point? = null): Observable<String> {
        // Saving runs only after capture succeeds; a capture error skips it.
        return getScreenshot(view, size).flatMap { screenshot->
            flatMapSaveScreenshot(name, screenshot)
        }
    }
}

/**
 * The screenshot saved at the path (as createScreenshotAndSaveInStorage gives it), or null when
 * there is no path or the file is gone.
 */
fun getScreenshot(path: String?): java.io.File? =
    path?.let { java.io.File(it) }?.takeIf { it.exists() }
