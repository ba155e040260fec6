package ads.config

/**
 * An interface that allows to implement "feature toggles" controlling app's behaviour
 */
interface FeatureToggle {

    /**
     * A method that indicates whether the feature is enabled or not
     * @return true if the feature is enabled
     */
    fun isEnabled() = false
}
