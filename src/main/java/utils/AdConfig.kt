package utils

/**
 * An ad or image slot size in dp, with the standard banner and medium rectangle sizes.
 */
data class AdConfig(val width: Int, val height: Int) {

    companion object {
        @JvmField
        val BANNER = AdConfig(320, 50)

        @JvmField
        val MREC = AdConfig(300, 250)
    }
}
