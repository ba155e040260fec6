package co.`milavia`.bricks.art.bitmap

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * One tile of a SlicedBitmap: its bitmap and the area of the whole picture it covers.
 */
class BitmapPiece(val bitmap: Bitmap, val rect: Rect)
