package mobi.garlavel.debugpanel.app.settings.model

import java.util.Comparator

import mobi.garlavel.debugpanel.ads.DebugPanelSetting
import mobi.garlavel.debugpanel.ads.DebugPanelSettingCategory
import mobi.garlavel.debugpanel.ads.DebugPanelSettingId
import mobi.garlavel.debugpanel.view.isBannerAdFeature
import mobi.garlavel.debugpanel.view.isCommentsNativeAdFeature
import mobi.garlavel.debugpanel.view.isNativeAdFeature

/**
 * Mutable class representing particular setting (or experiment) in Debug Panel.
 * Mutability of this class allows to change parameters' values bound to particular experiment/feature in place.
 *
 * @param name           setting's name
 * @param isExperiment   whether this setting is an experiment or not
 * @param params         parameters of this setting
 * @param internalParams parameters bound to this particular setting, needed for debug purposes
 * @constructor public constructor sorts params by name
 */
class MutableDebugPanelSetting private constructor(
    val name: String,
    val isExperiment: Boolean,
    val params: MutableSet<MutableDebugPanelParameter>,
    val internalParams: MutableSet<MutableDebugPanelParameter>
) : DebugPanelSetting {
    /**
     * Copies both collections into name-sorted sets. The comparator looks only at names, so a
     * later parameter with an already-seen name is dropped rather than added. Empty input yields
     * empty sets.
     */
    constructor(
        name: String,
        isExperiment: Boolean,
        params: Collection<MutableDebugPanelParameter>,
        internalParams: Collection<MutableDebugPanelParameter>
    ) : this(
        name = name,
        isExperiment = isExperiment,
        params = params.toSortedSet(NAME_COMPARATOR),
        internalParams = internalParams.toSortedSet(NAME_COMPARATOR)
    )

    /**
     * Property that shows whether the setting is enabled, that is feature flag is set to true.
     */
    /**
     * Banner features (and the banners safe mode) are banner ads; native and comments native
     * features are medium native ads.
     */
    override val categories: Collection<DebugPanelSettingCategory>
        get() = when {
            isBannerAdFeature || name == "banners_safe_mode" -> listOf(DebugPanelSettingCategory.BANNER_ADS)
            isNativeAdFeature || isCommentsNativeAdFeature ->
                listOf(DebugPanelSettingCategory.NATIVE_ADS, DebugPanelSettingCategory.MEDIUM)
            else -> emptyList()
        }

    override val id: Int
        get() = if (DebugPanelSettingCategory.MEDIUM in categories) {
            DebugPanelSettingId.MEDIUM_NATIVE_ADS_FEATURES.ordinal
        } else {
            DebugPanelSettingId.OTHER_SETTINGS.ordinal
        }

    var isEnabled: Boolean
        get() = getOrCreateFlagParam("is_enabled", false).value == true
        set(value) {
            // A missing "is_enabled" is created before being assigned. The getter also inserts it
            // with false, so even reading mutates internalParams.
            getOrCreateFlagParam("is_enabled", false).value = value
        }

    /**
     * Property that shows what variant of the experiment is currently set.
     * Throws IllegalArgumentException if property is used on non-experiment objects.
     */
    var variant: String
        get() {
            // Throws IllegalArgumentException on a non-experiment before internalParams is
            // touched.
            require(isExperiment)
            // A missing "id" is added with "A", so a fresh experiment reads as "A" and keeps that
            // param. toString covers non-string values.
            return getOrCreateIdParam("id", "A").value.toString()
        }
        set(value) {
            require(isExperiment)
            // Stores any string without checking it against known variants.
            getOrCreateIdParam("id", "A").value = value
        }

    /**
     * Method that returns "enabled" internal param or creates it if doesn't exist
     *
     * @param name  param name to be searched for in internalParams set or to set for existing/new internalParam
     * @param value param value that will be set
     */
    private fun getOrCreateFlagParam(name: String, value: Any): MutableDebugPanelParameter =
        internalParams.find { it.name == name } ?: MutableDebugPanelParameter(name, value)
            .apply(internalParams::add)

    /**
     * Method that returns "id" internal param or creates it if doesn't exist
     *
     * @param name  param name to be searched for in internalParams set or to set for existing/new internalParam
     * @param value param value that will be set
     */
    private fun getOrCreateIdParam(name: String, value: Any): MutableDebugPanelParameter =
        internalParams.find { it.name == name } ?: MutableDebugPanelParameter(name, value)
            .apply(internalParams::add)

    private companion object {
        // Orders and deduplicates by name alone, ignoring value. Because name is a val, changing
        // value in place never breaks the set's ordering.
        private val NAME_COMPARATOR = Comparator<MutableDebugPanelParameter> { param1, param2 ->
            param1.name.compareTo(param2.name)
        }
    }
}
