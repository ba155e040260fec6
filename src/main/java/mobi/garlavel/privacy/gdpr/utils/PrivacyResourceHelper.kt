package mobi.garlavel.privacy.gdpr.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Colours, sizes and bullet icons of the privacy texts, each read from the activity on first use
 * and kept.
 */
@FragmentScope
class PrivacyResourceHelper @Inject constructor(activity: Activity) {

    val colorBlue: Int by lazy(BlueColorProvider(activity))
    val colorYellow: Int by lazy(YellowColorProvider(activity))
    val colorWhite60: Int by lazy(WhiteAlpha60ColorProvider(activity))

    /**
     * The gap between a bullet or icon and its text.
     */
    val gapPx: Int by lazy(Padding14Provider(activity))

    /**
     * The radius of a bullet.
     */
    val radiusPx: Int by lazy(Padding3Provider(activity))

    val margin8Px: Int by lazy(Padding8Provider(activity))
    val margin26Px: Int by lazy(Padding26Provider(activity))

    val positiveDrawable: Drawable by lazy(PositiveBulletDrawableProvider(activity))
    val negativeDrawable: Drawable by lazy(NegativeBulletDrawableProvider(activity))
}
