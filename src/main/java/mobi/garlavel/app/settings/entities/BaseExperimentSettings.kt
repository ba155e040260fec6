package mobi.garlavel.app.settings.entities

/**
 * A [BaseExperiment] declared with its possible variants, whether it is on by default and its
 * default variant.
 */
abstract class BaseExperimentSettings(
    name: String,
    enableOnDefault: Boolean = false,
    allPossibleVariants: List<String> = defaultValues(),
    defaultVariant: String = VARIANT_A
) : BaseExperiment(name, allPossibleVariants, enableOnDefault, defaultVariant) {

    companion object {
        /** Variants A, B and C. */
        fun possibleVariants(): List<String> = variantsOne()
    }
}
