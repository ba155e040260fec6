/*
 * Models a settings entry whose "id" parameter picks one of the lettered variants, and gates that
 * choice on the inherited isEnabled flag. For example, with isEnabled false and a backend id of
 * "B", variant yields the default "A", so isExperimentEnabled returns false.
 */
package mobi.garlavel.app.settings.entities

abstract class GarlaVelExperiment(
    name: String,
    isEnabledByDefault: Boolean = false,
    isInstantByDefault: Boolean = false,
    open val allPossibleVariants: List<String> = A_B,
    @Variant private val defaultVariant: String = VARIANT_A
) : GarlaVelTypedAppSetting(name, isEnabledByDefault, isInstantByDefault) {

    /**
     * The value is stored under "id" and falls back to defaultVariant. It is read only through
     * variant, so reading it while disabled has no effect.
     */
    @Suppress("unused")
    @Variant
    private val variantParameter by parameter(VARIANT_PARAM_NAME, defaultVariant)

    // A disabled experiment always falls back to its default variant
    private val variant: String
        get() = if (isEnabled) variantParameter else defaultVariant

    /**
     * Each variant check compares the letter against the resolved variant, not the raw parameter.
     */
    protected open val isVariantA: Boolean
        get() = VARIANT_A == variant

    protected open val isVariantB: Boolean
        get() = VARIANT_B == variant

    protected open val isVariantC: Boolean
        get() = VARIANT_C == variant

    protected open val isVariantD: Boolean
        get() = VARIANT_D == variant

    protected open val isVariantE: Boolean
        get() = VARIANT_E == variant

    /**
     * Any variant but A counts as enabled unless a subclass says otherwise.
     */
    open fun isExperimentEnabled(): Boolean = !isVariantA

    /**
     * Runtime retention keeps the annotation readable through reflection while the app runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Variant

    companion object {

        const val VARIANT_PARAM_NAME = "id"
        const val VARIANT_A = "A"
        const val VARIANT_B = "B"
        const val VARIANT_C = "C"
        const val VARIANT_D = "D"
        const val VARIANT_E = "E"
        /**
         * These lists give ready-made values for allPossibleVariants, and A_B is its default.
         */
        val A_B_C_D_E = listOf(VARIANT_A, VARIANT_B, VARIANT_C, VARIANT_D, VARIANT_E)
        val A_B_C_D = listOf(VARIANT_A, VARIANT_B, VARIANT_C, VARIANT_D)
        val A_B_C = listOf(VARIANT_A, VARIANT_B, VARIANT_C)
        val A_B = listOf(VARIANT_A, VARIANT_B)
    }
}
