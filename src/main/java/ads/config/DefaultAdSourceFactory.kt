package ads.config

/**
 * The ad source factory every flavor uses.
 */
object DefaultAdSourceFactory : AdSourceFactory {

    /**
     * Whether the ad sources need the user's consent before they serve (null: not known). The ad
     * sources of this build set no privacy rules of their own, so each answer is null.
     */
    fun isConsentRequired(): Boolean? = null

    /**
     * Whether the user must be offered to opt out of the sale of their data (null: not known).
     */
    fun isOptOutRequired(): Boolean? = null

    /**
     * Whether the user must be shown a privacy notice (null: not known).
     */
    fun isNoticeRequired(): Boolean? = null
}
