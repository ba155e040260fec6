package utils

/**
 * An ad or image slot size in dp, with the standard banner and medium rectangle sizes.
 */
data class SlotSize(val width: Int, val height: Int) {

    companion object {
        @JvmField
        val BANNER = SlotSize(320, 50)

        @JvmField
        val MREC = SlotSize(300, 250)
    }
}
