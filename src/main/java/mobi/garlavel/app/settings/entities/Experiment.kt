package mobi.garlavel.app.settings.entities

/**
 * A [BaseExperiment] named by its tag, with the variant it falls back to.
 */
abstract class Experiment(
    tag: String,
    defaultIsVariantA: String = defaultVariant()
) : BaseExperiment(tag, defaultValues(), false, defaultIsVariantA) {

    companion object {
        /** Variant A. */
        fun defaultVariant(): String = VARIANT_A
    }
}
