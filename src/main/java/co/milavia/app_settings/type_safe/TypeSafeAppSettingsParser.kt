/*
 * Builds a validating parser whose only validators are schema lookups, one for regular and one for
 * internal parameters. A parameter is accepted only if its schema names a type for that setting
 * and parameter and the value fits that type. Accepted values are then converted to the schema's
 * type before being stored. An unknown setting or parameter makes getType return null and is
 * rejected.
 */
package co.`milavia`.app_settings.type_safe

import androidx.annotation.CallSuper
import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.snapshot.backend.validation.AppSettingParamsValidator
import co.`milavia`.app_settings.snapshot.backend.validation.AppSettingsValidationParser

abstract class TypeSafeAppSettingsParser(
        analytics: AppSettingsAnalytics,
        private val paramsSchema: Schema,
        private val internalParamsSchema: Schema
) : AppSettingsValidationParser(
        analytics,
        listOf(SchemaParamsValidator(paramsSchema)),
        listOf(SchemaParamsValidator(internalParamsSchema))
) {

    private class SchemaParamsValidator(private val schema: Schema) : AppSettingParamsValidator {
        override fun isValid(
                appSettingName: String,
                parameterName: String,
                parameterValue: Any
        ): Boolean = schema.getType(appSettingName, parameterName)?.isOfType(parameterValue)
                ?: false
    }

    @CallSuper
    protected override fun transformParam(
        appSettingName: String,
        parameterName: String,
        parameterValue: Any
    ): Any {
        // The !! relies on the schema returning the same type it returned during validation, since
        // this runs only for values the SchemaParamsValidator accepted.
        val type: Type<*> = paramsSchema.getType(appSettingName, parameterName)!!
        return type.convert(parameterValue)
    }

    protected override fun transformInternalParam(
        appSettingName: String,
        parameterName: String,
        parameterValue: Any
    ): Any {
        val type: Type<*> = internalParamsSchema.getType(appSettingName, parameterName)!!
        return type.convert(parameterValue)
    }

    interface Schema {
        fun getType(appSettingName: String, parameterName: String): Type<*>?
    }
}
