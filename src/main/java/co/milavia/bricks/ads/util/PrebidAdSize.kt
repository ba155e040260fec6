/*
 * Fixed banner and MREC sizes, width before height.
 */
package co.`milavia`.bricks.ads.util

enum class PrebidAdSize(val width: Int, val height: Int) {
    BANNER(320, 50),
    MREC(300, 250);

}
