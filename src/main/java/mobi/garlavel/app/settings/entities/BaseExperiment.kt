package mobi.garlavel.app.settings.entities

/**
 * An A/B experiment of the app.settings layer. The backend picks the variant in the "id"
 * parameter; a disabled experiment always resolves to its default variant (A unless given).
 * Variant checks come both as functions and as properties, as the experiments read them.
 */
abstract class BaseExperiment(
    name: String,
    val variants: List<String> = defaultValues(),
    isEnabledByDefault: Boolean = false,
    private val defaultVariant: String = VARIANT_A
) : AppSetting(name, isEnabledByDefault) {

    private val variantParameter: String by parameter(VARIANT_PARAM_NAME, defaultVariant)

    val variant: String
        get() = if (isEnabled()) variantParameter else defaultVariant

    fun isVariantA(): Boolean = variant == VARIANT_A
    fun isVariantB(): Boolean = variant == VARIANT_B
    fun isVariantC(): Boolean = variant == VARIANT_C
    fun isVariantD(): Boolean = variant == VARIANT_D

    val isVariantA: Boolean
        @JvmName("getIsVariantA") get() = isVariantA()
    val isVariantB: Boolean
        @JvmName("getIsVariantB") get() = isVariantB()
    val isVariantC: Boolean
        @JvmName("getIsVariantC") get() = isVariantC()

    companion object {
        const val VARIANT_A = "A"
        const val VARIANT_B = "B"
        const val VARIANT_C = "C"
        const val VARIANT_D = "D"

        /** Variants A and B. */
        fun defaultValues(): List<String> = listOf(VARIANT_A, VARIANT_B)

        /** Variants A, B and C. */
        fun variantsOne(): List<String> = listOf(VARIANT_A, VARIANT_B, VARIANT_C)

        /** Variants A, B, C and D. */
        fun variantsTwo(): List<String> = listOf(VARIANT_A, VARIANT_B, VARIANT_C, VARIANT_D)
    }
}
