package co.`milavia`.bricks.ads.util.init.lazy

/**
 * FB Native Ad Types.
 */
enum class FacebookNativeAdType(val value: String) {

    /**
     * Default FB ad type.
     */
    DEFAULT("DEFAULT"),

    /**
     * Landscape video, up to 46 seconds. Install-app offer.
     */
    VID_HD_16_9_46S_APP_INSTALL("VID_HD_16_9_46S_APP_INSTALL"),

    /**
     * Landscape video, up to 46 seconds. Link offer.
     */
    VID_HD_16_9_46S_LINK("VID_HD_16_9_46S_LINK"),

    /**
     * Landscape video, up to 15 seconds. Install-app offer.
     */
    VID_HD_16_9_15S_APP_INSTALL("VID_HD_16_9_15S_APP_INSTALL"),

    /**
     * Landscape video, up to 15 seconds. Link offer.
     */
    VID_HD_16_9_15S_LINK("VID_HD_16_9_15S_LINK"),

    /**
     * Portrait video, up to 39 seconds. Install-app offer.
     */
    VID_HD_9_16_39S_APP_INSTALL("VID_HD_9_16_39S_APP_INSTALL"),

    /**
     * Portrait video, up to 39 seconds. Link offer.
     */
    VID_HD_9_16_39S_LINK("VID_HD_9_16_39S_LINK"),

    /**
     * Landscape image. Install-app offer.
     */
    IMG_16_9_APP_INSTALL("IMG_16_9_APP_INSTALL"),

    /**
     * Landscape image. Link offer.
     */
    IMG_16_9_LINK("IMG_16_9_LINK"),

    /**
     * Playable offer.
     */
    PLAYABLE("PLAYABLE"),

    /**
     * Carousel of square images. Install-app offer.
     */
    CAROUSEL_IMG_SQUARE_APP_INSTALL("CAROUSEL_IMG_SQUARE_APP_INSTALL"),

    /**
     * Carousel of square images. Link offer.
     */
    CAROUSEL_IMG_SQUARE_LINK("CAROUSEL_IMG_SQUARE_LINK");

    companion object {

        /**
         * Matches on value exactly, case-sensitive. An unknown, empty or differently cased string
         * falls back to DEFAULT rather than throwing as valueOf would. For example,
         * "img_16_9_link" gives DEFAULT. values() builds a new array on each call.
         */
        fun getByType(type: String) =
            values().firstOrNull { it.value == type } ?: DEFAULT

    }

}
