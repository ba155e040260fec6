/*
 * Defines the four parameter types a schema can assign. Each type checks a raw value and converts
 * it, accepting either the native Kotlin value or its string form. fromKClass maps a Kotlin class
 * to the matching object and throws for any other class.
 */
package co.`milavia`.app_settings.type_safe

import kotlin.reflect.KClass

sealed class Type<T : Any> : ParamType<T> {

    abstract override fun convert(value: Any): T
    abstract override fun isOfType(value: Any): kotlin.Boolean

    object Long : Type<kotlin.Long>() {
        /**
         * Example: "42" converts to 42L, and an Int 5 becomes 5L via its string form. A
         * non-numeric string throws NumberFormatException, so isOfType should be checked first.
         */
        override fun convert(value: Any): kotlin.Long = (value as? kotlin.Long) ?: value.toString().toLong()
        override fun isOfType(value: Any): kotlin.Boolean = value is kotlin.Long || value.toString().toLongOrNull() != null
    }

    object Double : Type<kotlin.Double>() {
        override fun convert(value: Any): kotlin.Double =
            (value as? kotlin.Double) ?: value.toString().toDouble()

        override fun isOfType(value: Any): kotlin.Boolean = value is kotlin.Double || value.toString().toDoubleOrNull() != null
    }

    object Boolean : Type<kotlin.Boolean>() {
        override fun convert(value: Any): kotlin.Boolean =
            (value as? kotlin.Boolean) ?: value.toString().toBoolean()

        /**
         * Only exact lowercase "true" or "false" strings pass, although toBoolean in convert would
         * also accept other casings of "true".
         */
        override fun isOfType(value: Any): kotlin.Boolean = value is kotlin.Boolean ||
                value.toString() == true.toString() ||
                value.toString() == false.toString()
    }

    object String : Type<kotlin.String>() {
        override fun convert(value: Any): kotlin.String = (value as? kotlin.String) ?: value.toString()
        /**
         * Every value counts as a String, since convert can always fall back to toString.
         */
        override fun isOfType(value: Any): kotlin.Boolean = true
    }

    companion object {
        fun <T : Any> fromKClass(kClass: KClass<T>): Type<out Any> = when (kClass) {
            kotlin.Long::class -> Type.Long
            kotlin.Double::class -> Type.Double
            kotlin.Boolean::class -> Type.Boolean
            kotlin.String::class -> Type.String
            else -> throw IllegalArgumentException("Unsupported class: $kClass")
        }
    }
}
