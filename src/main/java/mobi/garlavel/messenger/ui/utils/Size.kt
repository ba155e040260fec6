package mobi.garlavel.messenger.ui.utils

/**
 * The size in pixels an image is loaded at.
 */
class Size(useWidth: Int, useHeight: Int) {

    /**
     * A square of [side] pixels.
     */
    constructor(side: Int) : this(side, side)

    @JvmField
    val width: Int = useWidth

    @JvmField
    val height: Int = useHeight
}
