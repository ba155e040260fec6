package mobi.garlavel.app.settings.backend

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.type_safe.TypeSafeAppSettingsParser
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper

/**
 * Parses the app settings answer of the backend. The answer is one JSON object that holds the
 * experiments and the features under their selectors; each setting is an object with "params"
 * and "internal_params" (such as "is_enabled"):
 *
 * {"experiments": {"<setting name>": {"params": {"id": "B"}, "internal_params": {"is_enabled": true}}},
 *  "features": {...}}
 *
 * Only the part under [tag] is read; parameters the helper doesn't declare, or of another type,
 * are rejected by the schema of the type-safe parser.
 */
class GarlaVelAppSettingsParser(
    appSettingsHelper: BaseAppSettingsHelper,
    appSettingsAnalytics: AppSettingsAnalytics,
    private val gson: Gson,
    private val tag: String
) : TypeSafeAppSettingsParser(
    appSettingsAnalytics,
    appSettingsHelper.parametersSchema,
    appSettingsHelper.internalParametersSchema
) {

    override fun parseEntries(rawParamsString: String, parseCallback: ParseCallback) {
        val root = gson.fromJson(rawParamsString, JsonObject::class.java) ?: return
        val settings = root.get(tag)?.takeIf { it.isJsonObject }?.asJsonObject ?: return

        for ((settingName, setting) in settings.entrySet()) {
            if (!setting.isJsonObject) continue
            setting.asJsonObject.get(PARAMS)?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                ?.forEach { (name, value) ->
                    value.toValue()?.let { parseCallback.putParam(settingName, name, it) }
                }
            setting.asJsonObject.get(INTERNAL_PARAMS)?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                ?.forEach { (name, value) ->
                    value.toValue()?.let { parseCallback.putInternalParam(settingName, name, it) }
                }
        }
    }

    /**
     * A JSON boolean becomes Boolean, a whole number Long, another number Double and a string
     * String; nulls, arrays and objects carry no parameter value.
     */
    private fun JsonElement.toValue(): Any? {
        if (!isJsonPrimitive) return null
        val primitive = asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isNumber -> {
                val number = primitive.asBigDecimal
                if (number.stripTrailingZeros().scale() <= 0) number.toLong() else number.toDouble()
            }
            else -> primitive.asString
        }
    }

    companion object {
        const val EXPERIMENTS_SELECTOR = "experiments"
        const val FEATURES_SELECTOR = "features"

        private const val PARAMS = "params"
        private const val INTERNAL_PARAMS = "internal_params"
    }
}
