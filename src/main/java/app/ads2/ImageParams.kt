/*
 * Collects the settings of one native image-card layout in a mutable builder: each setter stores
 * one value and returns the same instance, so calls chain, and each getter returns the stored
 * value as it is. The layout id goes to the base class in init. No setter checks or converts its
 * input and nothing is ever locked, so a later call overwrites an earlier one and a read gives the
 * last value written.
 */
package app.ads2

/**
 * The resources of a native ad drawn as a full-screen image card: everything a
 * NativeResourcesBuilder holds, with the layout given at creation, plus the views, styles and
 * texts of the card (advertiser, call to action, install button, label, hint overlay, close
 * button). A value never set is 0, or null for a text.
 */
class ImageParams(layoutId: Int) : NativeResourcesBuilder() {
    /**
     * Zero doubles as the unset marker, so a reader cannot tell a field never set from one a
     * caller set to 0 on purpose.
     */
    private var titleViewId: Int = 0
    private var privacyViewId: Int = 0
    private var iconViewId: Int = 0
    private var iconContainerViewId: Int = 0
    private var bodyViewId: Int = 0
    private var mediaViewId: Int = 0
    private var advertiserViewId: Int = 0
    private var advertiserStyle: Int = 0
    private var ctaViewId: Int = 0
    private var ctaStyle: Int = 0
    private var adLabelViewId: Int = 0
    private var adLabelStyle: Int = 0
    private var ratingViewId: Int = 0
    private var ratingStyle: Int = 0
    private var installViewId: Int = 0
    private var installIconViewId: Int = 0
    private var installBackground: Int = 0
    private var installTextColor: Int = 0
    private var installTextViewId: Int = 0
    private var installTextStyle: Int = 0
    private var installContainerViewId: Int = 0
    private var hintViewId: Int = 0
    private var hintOverlayViewId: Int = 0
    private var hintOverlayStyle: Int = 0
    private var closeViewId: Int = 0
    private var imageViewId: Int = 0
    private var imageContainerViewId: Int = 0
    private var labelViewId: Int = 0
    private var labelStyle: Int = 0
    private var labelBackground: Int = 0
    private var rootViewId: Int = 0
    private var contentViewId: Int = 0
    /**
     * The only floating-point setting; the value is kept exactly as passed, with no unit
     * conversion here.
     */
    private var advertiserTextSize: Float = 0f
    private var containerCornerRadius: Int = 0
    /**
     * The texts are nullable, so passing null to a text setter clears a value set earlier.
     */
    private var privacyText: String? = null
    private var ctaText: String? = null
    private var adText: String? = null
    private var installText: String? = null
    private var labelText: String? = null

    /**
     * Runs at construction, before any setter can be called, so the layout id given to the
     * constructor is in place on the base class from the start.
     */
    init {
        setLayoutId(layoutId)
    }

    /**
     * Each setter uses apply, which runs the assignment on this instance and returns it:
     * ImageParams(layout).setTitleViewId(a).setCtaText(t) yields the same object holding both a
     * and t.
     */
    fun setTitleViewId(value: Int): ImageParams = apply { titleViewId = value }

    fun getTitleViewId(): Int = titleViewId

    fun setPrivacyViewId(value: Int): ImageParams = apply { privacyViewId = value }

    fun getPrivacyViewId(): Int = privacyViewId

    fun setIconViewId(value: Int): ImageParams = apply { iconViewId = value }

    fun getIconViewId(): Int = iconViewId

    fun setIconContainerViewId(value: Int): ImageParams = apply { iconContainerViewId = value }

    fun getIconContainerViewId(): Int = iconContainerViewId

    fun setBodyViewId(value: Int): ImageParams = apply { bodyViewId = value }

    fun getBodyViewId(): Int = bodyViewId

    fun setMediaViewId(value: Int): ImageParams = apply { mediaViewId = value }

    fun getMediaViewId(): Int = mediaViewId

    fun setAdvertiserViewId(value: Int): ImageParams = apply { advertiserViewId = value }

    fun getAdvertiserViewId(): Int = advertiserViewId

    fun setAdvertiserStyle(value: Int): ImageParams = apply { advertiserStyle = value }

    fun getAdvertiserStyle(): Int = advertiserStyle

    fun setCtaViewId(value: Int): ImageParams = apply { ctaViewId = value }

    fun getCtaViewId(): Int = ctaViewId

    fun setCtaStyle(value: Int): ImageParams = apply { ctaStyle = value }

    fun getCtaStyle(): Int = ctaStyle

    fun setAdLabelViewId(value: Int): ImageParams = apply { adLabelViewId = value }

    fun getAdLabelViewId(): Int = adLabelViewId

    fun setAdLabelStyle(value: Int): ImageParams = apply { adLabelStyle = value }

    fun getAdLabelStyle(): Int = adLabelStyle

    fun setRatingViewId(value: Int): ImageParams = apply { ratingViewId = value }

    fun getRatingViewId(): Int = ratingViewId

    fun setRatingStyle(value: Int): ImageParams = apply { ratingStyle = value }

    fun getRatingStyle(): Int = ratingStyle

    fun setInstallViewId(value: Int): ImageParams = apply { installViewId = value }

    fun getInstallViewId(): Int = installViewId

    fun setInstallIconViewId(value: Int): ImageParams = apply { installIconViewId = value }

    fun getInstallIconViewId(): Int = installIconViewId

    /**
     * installBackground and installTextColor are plain ints like the ids; this class does not tell
     * a resource id from a color value, so the reader must know which one it holds.
     */
    fun setInstallBackground(value: Int): ImageParams = apply { installBackground = value }

    fun getInstallBackground(): Int = installBackground

    fun setInstallTextColor(value: Int): ImageParams = apply { installTextColor = value }

    fun getInstallTextColor(): Int = installTextColor

    fun setInstallTextViewId(value: Int): ImageParams = apply { installTextViewId = value }

    fun getInstallTextViewId(): Int = installTextViewId

    fun setInstallTextStyle(value: Int): ImageParams = apply { installTextStyle = value }

    fun getInstallTextStyle(): Int = installTextStyle

    fun setInstallContainerViewId(value: Int): ImageParams = apply { installContainerViewId = value }

    fun getInstallContainerViewId(): Int = installContainerViewId

    fun setHintViewId(value: Int): ImageParams = apply { hintViewId = value }

    fun getHintViewId(): Int = hintViewId

    fun setHintOverlayViewId(value: Int): ImageParams = apply { hintOverlayViewId = value }

    fun getHintOverlayViewId(): Int = hintOverlayViewId

    fun setHintOverlayStyle(value: Int): ImageParams = apply { hintOverlayStyle = value }

    fun getHintOverlayStyle(): Int = hintOverlayStyle

    fun setCloseViewId(value: Int): ImageParams = apply { closeViewId = value }

    fun getCloseViewId(): Int = closeViewId

    fun setImageViewId(value: Int): ImageParams = apply { imageViewId = value }

    fun getImageViewId(): Int = imageViewId

    fun setImageContainerViewId(value: Int): ImageParams = apply { imageContainerViewId = value }

    fun getImageContainerViewId(): Int = imageContainerViewId

    /**
     * The label fields are separate from the adLabel fields above; setting one group leaves the
     * other unchanged.
     */
    fun setLabelViewId(value: Int): ImageParams = apply { labelViewId = value }

    fun getLabelViewId(): Int = labelViewId

    fun setLabelStyle(value: Int): ImageParams = apply { labelStyle = value }

    fun getLabelStyle(): Int = labelStyle

    fun setLabelBackground(value: Int): ImageParams = apply { labelBackground = value }

    fun getLabelBackground(): Int = labelBackground

    fun setRootViewId(value: Int): ImageParams = apply { rootViewId = value }

    fun getRootViewId(): Int = rootViewId

    fun setContentViewId(value: Int): ImageParams = apply { contentViewId = value }

    fun getContentViewId(): Int = contentViewId

    /**
     * Stores nothing in this class: the color goes to the base class's containerBackgroundColor,
     * this still returns the instance for chaining, and no getter for the color exists here.
     */
    fun setContainerBackgroundColor(value: Int): ImageParams = apply { containerBackgroundColor(value) }

    fun setAdvertiserTextSize(value: Float): ImageParams = apply { advertiserTextSize = value }

    fun getAdvertiserTextSize(): Float = advertiserTextSize

    fun setContainerCornerRadius(value: Int): ImageParams = apply { containerCornerRadius = value }

    fun getContainerCornerRadius(): Int = containerCornerRadius

    fun setPrivacyText(value: String?): ImageParams = apply { privacyText = value }

    fun getPrivacyText(): String? = privacyText

    /**
     * ctaText and ctaStyle are kept apart; a style set without a text leaves getCtaText returning
     * null.
     */
    fun setCtaText(value: String?): ImageParams = apply { ctaText = value }

    fun getCtaText(): String? = ctaText

    /**
     * Nothing links this text to adLabelViewId or adLabelStyle; pairing a text with the view that
     * shows it is left to whoever reads these values.
     */
    fun setAdText(value: String?): ImageParams = apply { adText = value }

    fun getAdText(): String? = adText

    fun setInstallText(value: String?): ImageParams = apply { installText = value }

    fun getInstallText(): String? = installText

    /**
     * The setters may be called in any order; apart from setContainerBackgroundColor, each writes
     * just its own field.
     */
    fun setLabelText(value: String?): ImageParams = apply { labelText = value }

    fun getLabelText(): String? = labelText
}
