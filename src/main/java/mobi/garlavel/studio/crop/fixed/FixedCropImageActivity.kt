package mobi.garlavel.studio.crop.fixed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import mobi.garlavel.R

/**
 * Crops the picture given as the intent's data to the aspect of intent.crop_max_w by
 * intent.crop_max_h (a centred cut), scales it down to fit those bounds and writes it as a JPEG
 * named intent.crop_filename in the cache folder. Done returns RESULT_OK with the file's uri as
 * the result's data; back, cancel or a picture that can't be read returns RESULT_CANCELED.
 * intent.crop_shape 1 shows the preview as a circle (avatars), 0 as a rectangle (covers).
 */
class FixedCropImageActivity : AppCompatActivity() {

    private var cropped: Bitmap? = null
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fixed_crop_image_activity)
        val source = intent.data
        val maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0)
        if (source == null || maxWidth <= 0 || maxHeight <= 0) {
            cancel()
            return
        }
        val image = findViewById<ImageView>(R.id.image)!!
        val progress = findViewById<View>(com.gnext.x.R.id.progress)!!
        val done = findViewById<View>(R.id.crop_done)!!
        if (intent.getIntExtra(EXTRA_SHAPE, SHAPE_RECTANGLE) == SHAPE_OVAL) {
            image.setBackgroundResource(R.drawable.fixed_crop_oval_frame)
        }
        done.isEnabled = false
        done.setOnClickListener { saveAndFinish() }
        findViewById<View>(R.id.crop_cancel)!!.setOnClickListener { cancel() }
        progress.visibility = View.VISIBLE
        loading = Single.fromCallable { cropToBounds(source, maxWidth, maxHeight) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                progress.visibility = View.GONE
                cropped = bitmap
                image.setImageBitmap(bitmap)
                done.isEnabled = true
            }, {
                cancel()
            })
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        cancel()
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun saveAndFinish() {
        val bitmap = cropped ?: return cancel()
        val fileName = intent.getStringExtra(EXTRA_FILE_NAME) ?: DEFAULT_FILE_NAME
        val file = File(cacheDir, fileName)
        val written = runCatching {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        }.getOrDefault(false)
        if (!written) {
            cancel()
            return
        }
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    private fun cropToBounds(source: Uri, maxWidth: Int, maxHeight: Int): Bitmap {
        val bitmap = contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not a picture: $source")
        // The largest centred cut with the aspect of the bounds.
        val cut = if (bitmap.width.toLong() * maxHeight > bitmap.height.toLong() * maxWidth) {
            val width = (bitmap.height.toLong() * maxWidth / maxHeight).toInt()
            val left = (bitmap.width - width) / 2
            Rect(left, 0, left + width, bitmap.height)
        } else {
            val height = (bitmap.width.toLong() * maxHeight / maxWidth).toInt()
            val top = (bitmap.height - height) / 2
            Rect(0, top, bitmap.width, top + height)
        }
        val piece = Bitmap.createBitmap(bitmap, cut.left, cut.top, cut.width(), cut.height())
        if (piece.width <= maxWidth) {
            return piece
        }
        return Bitmap.createScaledBitmap(piece, maxWidth, maxHeight, true)
    }

    companion object {
        private const val EXTRA_SHAPE = "intent.crop_shape"
        private const val EXTRA_MAX_WIDTH = "intent.crop_max_w"
        private const val EXTRA_MAX_HEIGHT = "intent.crop_max_h"
        private const val EXTRA_FILE_NAME = "intent.crop_filename"
        private const val SHAPE_RECTANGLE = 0
        private const val SHAPE_OVAL = 1
        private const val DEFAULT_FILE_NAME = "crop_fixed.jpg"
        private const val JPEG_QUALITY = 90
    }
}
