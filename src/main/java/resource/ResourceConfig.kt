package resource

/**
 * Which sides of a screen take the insets of the system bars (and of the keyboard at the bottom)
 * as extra padding.
 */
class ResourceConfig private constructor(
    val top: Boolean,
    val horizontal: Boolean,
    val bottom: Boolean
) {
    companion object {
        @JvmStatic
        fun create(top: Boolean, horizontal: Boolean, bottom: Boolean) = ResourceConfig(top, horizontal, bottom)
    }
}
