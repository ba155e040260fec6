package mobi.garlavel.analytics.inner.json.models

import co.`milavia`.app_settings.entities.RawAppSetting
import mobi.garlavel.app.settings.utils.getVariant
import mobi.garlavel.app.settings.utils.isEnabled
import serialization.JsonFieldName

/**
 * The experiments the user takes part in when an event is sent, as name to variant.
 */
data class Experiments(
    @JsonFieldName("active")
    val active: Map<String, String>
) {
    companion object {
        /**
         * Keeps only the enabled settings that carry a variant, the same ones that send an
         * "Experiment Activated" event.
         */
        @JvmStatic
        fun fromExperimentsList(settings: Collection<RawAppSetting>): Experiments {
            val active = LinkedHashMap<String, String>()
            for (setting in settings) {
                val variant = setting.getVariant()
                if (variant != null && setting.isEnabled()) {
                    active[setting.name] = variant
                }
            }
            return Experiments(active)
        }
    }
}
