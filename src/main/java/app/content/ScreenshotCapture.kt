/*
 * Captures a view into a pooled bitmap, saves it as a JPEG file and emits the saved path.
 * captureToFile flat-maps the capture Observable into the save Observable, and the work runs on
 * whatever scheduler subscribes. A view that is not GONE is drawn leaf by leaf into an RGB_565
 * bitmap, at each leaf's offset from the view's own screen position. A GONE view is laid out and
 * drawn at the given size. Every bitmap comes from the provider's pool and is released back to it,
 * so the screenshot must not be touched after saveToFile.
 */
package app.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import decoder.BitmapDecoder
import io.reactivex.Observable
import java.io.IOException
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import pool.BitmapPools
import storage.FileSaver

class ScreenshotCapture(
    private val context: Context,
    private val bitmapDecoder: BitmapDecoder,
    private val bitmapPoolProvider: BitmapPoolProvider
) {

    /**
     * Two cases give null, which createCaptureObservable turns into an error: any exception during
     * capture, and a GONE view with no size.
     */
    private fun captureViewBitmap(view: View, size: Point?): Bitmap? {
        return try {
            if (view.visibility != View.GONE) {
                captureWindow(view)
            } else {
                size?.let {
                    captureIntoSize(view, it)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Lays the view out at 0,0 with the requested size before drawing, so it has those bounds on
     * the canvas.
     */
    private fun captureIntoSize(view: View, size: Point): Bitmap {
        val screenshot = bitmapPoolProvider.get().obtain(size.x, size.y)
        val canvas = Canvas(screenshot)
        view.layout(0, 0, size.x, size.y)
        view.draw(canvas)
        return screenshot
    }

    private fun createCaptureObservable(viewForCapture: View, size: Point?): Observable<Bitmap> {
        return Observable.create<Bitmap> { emitter ->
            captureViewBitmap(viewForCapture, size)?.let { bitmap ->
                emitter.onNext(bitmap)
                emitter.onComplete()
            } ?: emitter.onError(IllegalStateException("Unable to create screenshot"))
        }
    }

    /**
     * Recurses through shown ViewGroups and draws only leaves, or whole WebViews, that have a
     * positive size. Each is drawn into its own pooled bitmap, which is released right after being
     * copied. Example: a leaf at screen (100, 300) under a root at (0, 200) lands at (100, 100).
     */
    private fun drawViewTree(v: View, result: Canvas, location: IntArray) {
        if (!v.isShown) {
            return
        }
        // a WebView is drawn as a whole instead of child by child
        if (v !is WebView && v is ViewGroup) {
            for (i in 0 until v.childCount) {
                drawViewTree(v.getChildAt(i), result, location)
            }
        } else if (v.width > 0 && v.height > 0) {
            val bitmap = captureViewDrawing(v)
            val position = IntArray(2)
            v.getLocationOnScreen(position)
            position[0] -= location[0]
            position[1] -= location[1]
            result.drawBitmap(bitmap, position[0].toFloat(), position[1].toFloat(), null)
            BitmapPools.release(bitmapPoolProvider.get(), bitmap)
        }
    }

    private fun captureViewDrawing(view: View): Bitmap {
        val drawing = bitmapPoolProvider.get().obtain(view.width, view.height)
        // An available TextureView is read with getBitmap into the pooled bitmap. Otherwise it
        // falls through to an ordinary draw.
        if (view is TextureView) {
            if (view.isAvailable) {
                return view.getBitmap(drawing)
            }
        }
        val canvas = Canvas(drawing)
        view.draw(canvas)
        return drawing
    }

    private fun captureWindow(view: View): Bitmap {
        // RGB_565 has no alpha channel, so transparent areas are not kept.
        val drawing = bitmapPoolProvider.get().obtainWithConfig(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(drawing)
        val windowLocation = IntArray(2).apply { view.getLocationOnScreen(this) }
        drawViewTree(view, canvas, windowLocation)
        return drawing
    }

    /**
     * Encodes at JPEG quality 90. The finally block returns the screenshot to the pool whether
     * saving succeeds or fails.
     */
    private fun saveToFile(fileName: String, screenshot: Bitmap): Boolean {
        return try {
            bitmapDecoder.encode(screenshot, Bitmap.CompressFormat.JPEG, 90)
                .apply { FileSaver.saveFile(context, fileName, this) }
            true
        } catch (e: Exception) {
            false
        } finally {
            BitmapPools.release(bitmapPoolProvider.get(), screenshot)
        }
    }

    private fun saveScreenshot(fileName: String, screenshot: Bitmap): Observable<String> {
        return Observable.create { emitter ->
            if (saveToFile(fileName, screenshot)) {
                // The emitted path is resolved with getFileStreamPath from the same file name.
                emitter.onNext(context.getFileStreamPath(fileName).path)
                emitter.onComplete()
            } else {
                emitter.onError(IOException("Unable to save screenshot in storage"))
            }
        }
    }

    /**
     * size is used only when the view is GONE.
     */
    fun captureToFile(name: String, view: View, size: Point? = null): Observable<String> =
        createCaptureObservable(view, size).flatMap { screenshot ->
            saveScreenshot(name, screenshot)
        }

}
