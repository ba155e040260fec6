package ads.config

/**
 * Settings of a banner placement: AdSettings4's members plus the variant name and the poll
 * interval in seconds (-1 when there is none).
 */
interface BannerAdSettings : AdSettings4 {
    val variantName: String get() = ""
    val pollSeconds: Long get() = -1L
}
