/*
 * Fills an ImageParams from the native ad resources. It copies view ids and styles directly.
 * Strings, colors and text sizes are resolved through the given context. Hint overlay fields are
 * set only when the hint flag is on. The background is chosen by the two styling flags, with
 * transparency taking precedence over highlighting.
 */
package ads.layout

import android.content.Context
import android.graphics.Color
import ads.config.NativeAdResources
import app.ads2.ImageParams
import utils.Dimensions

/**
 * Creates [ImageParams] from the native ad resources.
 */
class FullScreenRendererFactory : RendererFactory<ImageParams>() {
    /**
     * Every *Res() value is resolved here through context. A resource id missing from the
     * context's resources makes getString, getColor or getDimension throw
     * Resources.NotFoundException, and no params are returned.
     */
    override fun create(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedHighlighAdContainer: Boolean,
        isNeedTransparentBackground: Boolean,
    ): ImageParams {
        val params = ImageParams(
            layoutId = resources.layoutId()
        ).also {
            it.setTitleViewId(resources.titleViewId())
            val privacyText = context.getString(resources.privacyTextRes())
            it.setPrivacyText(privacyText)
            it.setPrivacyViewId(resources.privacyViewId())
            it.setIconViewId(resources.iconViewId())
            it.setIconContainerViewId(resources.iconContainerViewId())
            it.setBodyViewId(resources.bodyViewId())
            it.setMediaViewId(resources.mediaViewId())
            it.setAdvertiserViewId(resources.advertiserViewId())
            it.setAdvertiserStyle(resources.advertiserStyle())
            // getDimension returns a float in pixels already scaled for the device, so the text
            // size is stored as pixels, not as a resource id.
            it.setAdvertiserTextSize(context.resources.getDimension(resources.advertiserTextSizeRes()))
            it.setCtaViewId(resources.ctaViewId())
            it.setCtaStyle(resources.ctaStyle())
            val ctaText = context.getString(resources.ctaTextRes())
            it.setCtaText(ctaText)
            it.setAdLabelViewId(resources.adLabelViewId())
            it.setAdLabelStyle(resources.adLabelStyle())
            val adText = context.getString(resources.adTextRes())
            it.setAdText(adText)
            it.setRatingViewId(resources.ratingViewId())
            it.setRatingStyle(resources.ratingStyle())
            it.setInstallViewId(resources.installViewId())
            it.setInstallIconViewId(resources.installIconViewId())
            it.setInstallBackground(resources.installBackground())
            it.setInstallTextColor(context.getColor(resources.installTextColorRes()))
            it.setInstallTextViewId(resources.installTextViewId())
            it.setInstallTextStyle(resources.installTextStyle())
            it.setInstallContainerViewId(resources.installContainerViewId())
            val installText = context.getString(resources.installTextRes())
            it.setInstallText(installText)
            it.setHintViewId(resources.hintViewId())
            // hintViewId above is set in every case; only the overlay view, its style and its text
            // depend on this flag.
            if (isHintOverlayEnabled) {
                it.setHintOverlayViewId(resources.hintOverlayViewId())
                it.setHintOverlayStyle(resources.hintOverlayStyle())
                val hintText = context.getString(resources.hintTextRes())
                it.setHintText(hintText)
            }

            it.setCloseViewId(resources.closeViewId())

            it.setImageViewId(resources.imageViewId())
            it.setImageContainerViewId(resources.imageContainerViewId())

            it.setLabelViewId(resources.labelViewId())
            it.setLabelStyle(resources.labelStyle())
            it.setLabelBackground(resources.labelBackground())
            val text = context.getString(resources.labelTextRes())
            it.setLabelText(text)

            it.setRootViewId(resources.rootViewId())
            it.setContentViewId(resources.contentViewId())

            // Transparency wins. With both flags true, both backgrounds become Color.TRANSPARENT
            // and the highlight color and corner radius are never set. With both false, neither
            // branch runs and ImageParams keeps whatever background values it already holds.
            if (isNeedTransparentBackground) {
                it.setBackgroundColor(Color.TRANSPARENT)
                it.setContainerBackgroundColor(Color.TRANSPARENT)
            } else if (isNeedHighlighAdContainer) {
                it.setContainerBackgroundColor(context.getColor(resources.highlightColorRes()))
                // The highlighted container gets a corner radius of 0 dp converted to pixels.
                it.setContainerCornerRadius(Dimensions.dpToPx(0))
            }
        }
        return params
    }
}
