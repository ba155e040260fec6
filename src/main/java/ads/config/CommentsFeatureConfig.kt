/*
 * Supplies fixed FallbackCommentSettings values that replace every interface default.
 */
package ads.config

internal object CommentsFeatureConfig : FallbackCommentSettings {
    override val isEnabled: Boolean = true
    override val variantName: String = "android_ifunnyx_300_250_comments_prod"
    override val pollSeconds: Long = 20L
    /**
     * 120,000 ms is two minutes.
     */
    override val timeoutMillis: Long = 120_000L
}
