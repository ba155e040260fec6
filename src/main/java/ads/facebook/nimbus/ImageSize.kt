/*
 * Maps three size choices to bk.i_2 formats for image assets.
 */
package ads.facebook.nimbus

enum class ImageSize {
    Small,
    Medium,
    Large;

    val imageFormat: bk.i_2
        get() = when (this) {
            Small -> bk.i_2.e
            Medium -> bk.i_2.f
            Large -> bk.i_2.c
        }
}
