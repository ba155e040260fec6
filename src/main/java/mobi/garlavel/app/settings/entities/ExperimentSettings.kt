package mobi.garlavel.app.settings.entities

/**
 * A [BaseExperiment] declared with options (its variants), an enabled flag and a default option.
 */
abstract class ExperimentSettings(
    name: String,
    enabled: Boolean = false,
    options: List<String> = defaultOptions(),
    defaultOption: String = VARIANT_A
) : BaseExperiment(name, options, enabled, defaultOption) {

    companion object {
        /** Variants A and B. */
        fun defaultOptions(): List<String> = defaultValues()

        /** Ad experiments: variants A to D. */
        fun adsOptions(): List<String> = variantsTwo()

        /** Native ad experiments: variants A to C. */
        fun nativeAdsOptions(): List<String> = variantsOne()
    }
}
