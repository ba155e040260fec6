/*
 * Decodes a BlurHash string into a width-by-height bitmap. decode checks the length, reads the
 * component counts and the maximum AC value, then turns the base-83 digits into colours in linear
 * light. For each pixel, composeBitmap adds up each colour times the product of an x cosine and a
 * y cosine, then converts the sum back to sRGB. The cosine tables depend only on size and
 * component count, so they are kept in two maps guarded by the object's lock.
 */
package mobi.garlavel.util

import android.graphics.Bitmap
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.withSign

/**
 * Turns a BlurHash (a short base-83 text holding a few cosine components of an image) into a
 * blurred placeholder bitmap of the given size. The cosine tables of each size can be cached
 * between calls; clearCache drops them.
 */
object BlurHashDecoder {

    /**
     * The 83 digits; a character's index is its digit value.
     */
    private const val CHARS =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

    /**
     * Keyed by (pixel count along the axis, component count); each array holds one cosine per
     * position and component.
     */
    private val cacheCosinesX = HashMap<Pair<Int, Int>, DoubleArray>()
    private val cacheCosinesY = HashMap<Pair<Int, Int>, DoubleArray>()

    fun clearCache() {
        // Same lock as getCosines, so clearing never overlaps a lookup.
        synchronized(this) {
            cacheCosinesX.clear()
            cacheCosinesY.clear()
        }
    }

    /**
     * Null when the hash is missing or malformed. punch makes the colours stronger (above 1) or
     * softer (below 1).
     */
    fun decode(
        blurHash: String?,
        width: Int,
        height: Int,
        punch: Float = 1f,
        useCache: Boolean = true
    ): Bitmap? {
        // Six characters is the shortest valid hash: one for the sizes, one for the maximum AC
        // value and four for the DC colour.
        if (blurHash == null || blurHash.length < 6) {
            return null
        }
        // For example, 'L' is digit 21: 21 % 9 + 1 gives 4 components in x and 21 / 9 + 1 gives 3
        // in y, so the hash must be 4 + 2 * 12 = 28 characters long.
        val numCompEnc = decode83(blurHash, 0, 1)
        val numCompX = (numCompEnc % 9) + 1
        val numCompY = (numCompEnc / 9) + 1
        if (blurHash.length != 4 + 2 * numCompX * numCompY) {
            return null
        }
        val maxAcEnc = decode83(blurHash, 1, 2)
        // Digits 0 to 82 give 1/166 (about 0.006) up to 83/166 = 0.5.
        val maxAc = (maxAcEnc + 1) / 166f
        // Colour 0 is the DC colour from characters 2 to 5. Colour i comes from characters 4 + 2i
        // and 5 + 2i; for example, i = 1 reads characters 6 and 7.
        val colors = Array(numCompX * numCompY) { i ->
            if (i == 0) {
                decodeDc(decode83(blurHash, 2, 6))
            } else {
                val from = 4 + i * 2
                // punch scales every AC colour and leaves the DC colour unchanged.
                decodeAc(decode83(blurHash, from, from + 2), maxAc * punch)
            }
        }
        return composeBitmap(width, height, numCompX, numCompY, colors, useCache)
    }

    /**
     * Reads characters from..to-1 as a big-endian base-83 number; for example, "1A" gives 1 * 83 +
     * 10 = 93. A character not in CHARS is skipped, not rejected.
     */
    private fun decode83(str: String, from: Int, to: Int): Int {
        var result = 0
        for (i in from until to) {
            val index = CHARS.indexOf(str[i])
            if (index != -1) {
                result = result * 83 + index
            }
        }
        return result
    }

    private fun decodeDc(colorEnc: Int): FloatArray {
        // Top byte red, then green, then blue; for example, 0xFF8000 gives 255, 128 and 0.
        val r = colorEnc shr 16
        val g = (colorEnc shr 8) and 255
        val b = colorEnc and 255
        return floatArrayOf(srgbToLinear(r), srgbToLinear(g), srgbToLinear(b))
    }

    private fun srgbToLinear(colorEnc: Int): Float {
        // Inverse sRGB curve: 255 gives 1.0, and 10 gives v ≈ 0.039, which is on the linear part,
        // so the result is ≈ 0.00303.
        val v = colorEnc / 255f
        return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
    }

    private fun decodeAc(value: Int, maxAc: Float): FloatArray {
        // The value is three base-19 digits, each 0 to 18, mapped by (d - 9) / 9 into -1..1. For
        // example, value 0 gives -1 for every channel, which becomes -maxAc.
        val r = value / (19 * 19)
        val g = (value / 19) % 19
        val b = value % 19
        return floatArrayOf(
            signedPow2((r - 9) / 9.0f) * maxAc,
            signedPow2((g - 9) / 9.0f) * maxAc,
            signedPow2((b - 9) / 9.0f) * maxAc
        )
    }

    /**
     * Squares the value but keeps its sign: -0.5 gives -0.25.
     */
    private fun signedPow2(value: Float) = value.pow(2f).withSign(value)

    private fun composeBitmap(
        width: Int,
        height: Int,
        numCompX: Int,
        numCompY: Int,
        colors: Array<FloatArray>,
        useCache: Boolean
    ): Bitmap {
        // One ARGB int per pixel, in rows. Bitmap.createBitmap needs width and height above zero.
        val imageArray = IntArray(width * height)
        // Both tables are indexed as component + componentCount * position.
        val cosinesX = getCosines(useCache, cacheCosinesX, width, numCompX)
        val cosinesY = getCosines(useCache, cacheCosinesY, height, numCompY)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var r = 0f
                var g = 0f
                var b = 0f
                for (j in 0 until numCompY) {
                    for (i in 0 until numCompX) {
                        val basis = (cosinesX[i + numCompX * x] * cosinesY[j + numCompY * y]).toFloat()
                        // Colours are stored with the x component changing fastest.
                        val color = colors[i + j * numCompX]
                        r += color[0] * basis
                        g += color[1] * basis
                        b += color[2] * basis
                    }
                }
                // Alpha is always 255, so the bitmap is opaque.
                imageArray[x + width * y] =
                    (255 shl 24) or (linearToSrgb(r) shl 16) or (linearToSrgb(g) shl 8) or linearToSrgb(b)
            }
        }
        return Bitmap.createBitmap(imageArray, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun getCosines(useCache: Boolean, cache: HashMap<Pair<Int, Int>, DoubleArray>, size: Int, numComp: Int): DoubleArray {
        val compute = {
            DoubleArray(size * numComp) { index ->
                val position = index / numComp
                val component = index % numComp
                cos(PI * position * component / size)
            }
        }
        // Without the cache, each call builds a fresh table. With the cache, callers share one
        // array and only read it.
        if (!useCache) {
            return compute()
        }
        // The lock covers the whole getOrPut, so two threads never insert into the HashMap at the
        // same time.
        synchronized(this) {
            return cache.getOrPut(size to numComp) { compute() }
        }
    }

    private fun linearToSrgb(value: Float): Int {
        // Values outside 0..1 are clamped. For example, 0.5 gives 0.5^(1/2.4) ≈ 0.749, then 1.055
        // * 0.749 - 0.055 ≈ 0.735, then * 255 + 0.5 ≈ 188.
        val v = value.coerceIn(0f, 1f)
        return if (v <= 0.0031308f) {
            (v * 12.92f * 255f + 0.5f).toInt()
        } else {
            ((1.055f * v.pow(1 / 2.4f) - 0.055f) * 255 + 0.5f).toInt()
        }
    }
}
