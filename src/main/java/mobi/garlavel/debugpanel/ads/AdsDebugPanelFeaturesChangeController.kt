/*
 * Turns on the debug-panel feature settings that match a chosen ad unit and turns off the others,
 * setting isEnabled on the passed settings in place. changeFeatures sends each id to one of three
 * helpers, and each helper pairs its own filter with a rule. Banner-category settings get safe
 * mode plus an optional header-bidding name. Settings up to an id boundary get a single
 * header-bidding name. Settings tagged both native ads and medium are all switched off. Settings
 * outside the chosen helper's filter keep their current state, so each call resets only one group.
 */
package mobi.garlavel.debugpanel.ads

import collections.CollectionUtils
import co.`milavia`.bricks.Assert
import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting

object AdsDebugPanelFeaturesChangeController {

    // With no exceptions every matching feature is disabled
    private fun updateFeaturesExcept(features: Collection<MutableDebugPanelSetting>, vararg exceptions: String) {
        // Every call site passes no exceptions, so in practice each native medium setting is
        // switched off.
        features
            .filter(NativeFeatureFilter.filter)
            .forEach { it.isEnabled = exceptions.isNotEmpty() && !exceptions.contains(it.name) }
    }

    /**
     * Callers always include "banners_safe_mode", so that setting is on after any banner id. With
     * a bidding id such as AMAZON_BIDDING_BANNER, AdsFeatureNames.AMAZON_BANNER_HEADER_BIDDING is
     * also on, and every other banner setting is off.
     */
    private fun updateFeaturesWithSafeMode(features: Collection<MutableDebugPanelSetting>, vararg selected: String) {
        features
            .filter(SafeModeFeatureFilter.filter)
            .forEach { it.isEnabled = selected.isEmpty() || selected.contains(it.name) }
    }

    /**
     * Filters by id ordinal rather than by category; an empty selected list would enable every
     * setting up to END_OF_MEDIUM_NATIVE_ADS_FEATURES, but each caller names one feature.
     */
    private fun updateFeaturesOnly(features: Collection<MutableDebugPanelSetting>, vararg selected: String) {
        features
            .filter(HeaderBiddingFeatureFilter.filter)
            .forEach { it.isEnabled = selected.isEmpty() || selected.contains(it.name) }
    }

    /**
     * Ids not listed fall to the else branch, which calls Assert.fail without touching any
     * setting.
     */
    fun changeFeatures(id: MopubNamedId, features: Collection<MutableDebugPanelSetting>) {
        when (id) {
            // Plain dev, QA and prod banner and native ids leave all settings unchanged.
            MopubNamedId.DEV_BANNER_1,
            MopubNamedId.DEV_BANNER_2,
            MopubNamedId.DEV_BANNER_3,
            MopubNamedId.QA_BANNER_1,
            MopubNamedId.QA_BANNER_2,
            MopubNamedId.QA_BANNER_3,
            MopubNamedId.PROD_BANNER,

            MopubNamedId.DEV_NATIVE_1,
            MopubNamedId.DEV_NATIVE_2,
            MopubNamedId.DEV_NATIVE_3,
            MopubNamedId.QA_NATIVE_1,
            MopubNamedId.QA_NATIVE_2,
            MopubNamedId.QA_NATIVE_3,
            MopubNamedId.PROD_NATIVE -> Unit // Do nothing

            // Every non-bidding banner network here enables only the safe-mode banner setting and
            // disables the rest of the banner category.
            MopubNamedId.GOOGLE_ADMOB_PROD_BANNER,
            MopubNamedId.GOOGLE_ADMOB_LOW_PRICE_BANNER,
            MopubNamedId.GOOGLE_ADMOB_TEST_BANNER,
            MopubNamedId.GOOGLE_ADX_LOW_PRICE_BANNER -> updateFeaturesWithSafeMode(
                features,
                "banners_safe_mode"
            )

            MopubNamedId.INNERACTIVE_PROD_BANNER,
            MopubNamedId.INNERACTIVE_LOW_PRICE_BANNER,
            MopubNamedId.INNERACTIVE_TEST_BANNER -> updateFeaturesWithSafeMode(
                features,
                "banners_safe_mode"
            )

            MopubNamedId.MOPUB_BANNER -> updateFeaturesWithSafeMode(features, "banners_safe_mode")

            MopubNamedId.INMOBI_PROD_BANNER,
            MopubNamedId.INMOBI_LOW_PRICE_BANNER,
            MopubNamedId.INMOBI_TEST_BANNER -> updateFeaturesWithSafeMode(features, "banners_safe_mode")

            MopubNamedId.SMAATO_PROD_BANNER,
            MopubNamedId.SMAATO_LOW_PRICE_BANNER,
            MopubNamedId.SMAATO_TEST_BANNER -> updateFeaturesWithSafeMode(features, "banners_safe_mode")

            MopubNamedId.VERIZON_PROD_BANNER,
            MopubNamedId.VERIZON_TEST_BANNER -> updateFeaturesWithSafeMode(features, "banners_safe_mode")

            // Bidding banners add their header-bidding name, so two banner settings end up
            // enabled.
            MopubNamedId.VERIZON_BIDDING_BANNER -> updateFeaturesWithSafeMode(
                features,
                AdsFeatureNames.VERIZON_BANNER_HEADER_BIDDING,
                "banners_safe_mode"
            )

            MopubNamedId.AMAZON_BIDDING_BANNER -> updateFeaturesWithSafeMode(
                features,
                AdsFeatureNames.AMAZON_BANNER_HEADER_BIDDING,
                "banners_safe_mode"
            )

            MopubNamedId.PREBID_BIDDING_BANNER -> updateFeaturesWithSafeMode(
                features,
                AdsFeatureNames.PREBID_BANNER_HEADER_BIDDING,
                "banners_safe_mode"
            )

            MopubNamedId.MYTARGET_PROD_BANNER,
            MopubNamedId.MYTARGET_LOW_PRICE_BANNER -> updateFeaturesWithSafeMode(
                features,
                "banners_safe_mode"
            )

            MopubNamedId.YANDEX_PROD_BANNER,
            MopubNamedId.YANDEX_LOW_PRICE_BANNER,
            MopubNamedId.YANDEX_TEST_BANNER,
            MopubNamedId.YANDEX_TEST_APPINSTALL_BANNER -> updateFeaturesWithSafeMode(
                features,
                "banners_safe_mode"
            )

            // Native, MREC and VAST ids without bidding all turn off every native medium setting.
            MopubNamedId.GOOGLE_PROD_NATIVE,
            MopubNamedId.GOOGLE_STATIC_TEST_NATIVE,
            MopubNamedId.GOOGLE_VIDEO_TEST_NATIVE -> updateFeaturesExcept(features)

            MopubNamedId.INNERACTIVE_PROD_MREC,
            MopubNamedId.INNERACTIVE_STATIC_TEST_MREC,
            MopubNamedId.INNERACTIVE_VIDEO_TEST_MREC -> updateFeaturesExcept(features)

            MopubNamedId.MOPUB_STATIC_NATIVE,
            MopubNamedId.MOPUB_VIDEO_NATIVE -> updateFeaturesExcept(features)

            MopubNamedId.FACEBOOK_NATIVE -> updateFeaturesExcept(features)

            // Bidding native, MREC and VAST ids enable exactly their named feature within the id
            // range and disable the others in it.
            MopubNamedId.FACEBOOK_BIDDING_NATIVE -> updateFeaturesOnly(
                features,
                AdsFeatureNames.FACEBOOK_NATIVE_HEADER_BIDDING
            )

            MopubNamedId.VAST_WITH_BUTTON,
            MopubNamedId.VAST_WITHOUT_BUTTON,
            -> updateFeaturesExcept(features)

            MopubNamedId.SMAATO_PROD_MREC,
            MopubNamedId.SMAATO_TEST_MREC -> updateFeaturesExcept(features)

            MopubNamedId.VERIZON_BIDDING_MREC -> updateFeaturesOnly(
                features,
                AdsFeatureNames.VERIZON_NATIVE_HEADER_BIDDING
            )

            MopubNamedId.AMAZON_BIDDING_MREC -> updateFeaturesOnly(
                features,
                AdsFeatureNames.AMAZON_NATIVE_MREC_HEADER_BIDDING
            )

            MopubNamedId.AMAZON_BIDDING_VAST -> updateFeaturesOnly(
                features,
                AdsFeatureNames.AMAZON_VAST_HEADER_BIDDING
            )

            MopubNamedId.PREBID_BIDDING_MREC -> updateFeaturesOnly(
                features,
                AdsFeatureNames.PREBID_NATIVE_MREC_HEADER_BIDDING
            )

            MopubNamedId.MYTARGET_PROD_NATIVE,
            MopubNamedId.MYTARGET_LOW_PRICE_NATIVE,
            MopubNamedId.MYTARGET_PROD_MREC,
            MopubNamedId.MYTARGET_LOW_PRICE_MREC -> updateFeaturesExcept(features)

            MopubNamedId.YANDEX_PROD_NATIVE,
            MopubNamedId.YANDEX_LOW_PRICE_NATIVE,
            MopubNamedId.YANDEX_TEST1_NATIVE,
            MopubNamedId.YANDEX_TEST2_NATIVE,
            MopubNamedId.YANDEX_TEST3_NATIVE -> updateFeaturesExcept(features)

            // The trailing comma after the single name is allowed Kotlin syntax and passes nothing
            // extra.
            MopubNamedId.PREBID_BIDDING_VAST -> updateFeaturesOnly(
                features,
                AdsFeatureNames.PREBID_VAST_HEADER_BIDDING,
            )

            else -> Assert.fail("Not implemented Mopub Ad Unit Id")
        }
    }
}

private object NativeFeatureFilter {
    /**
     * A setting must carry both NATIVE_ADS and MEDIUM; either one alone is not enough.
     */
    val filter: (DebugPanelSetting) -> Boolean = {
        CollectionUtils.any(it.categories, DebugPanelSettingCategory.NATIVE_ADS::equals)
                && CollectionUtils.any(it.categories, DebugPanelSettingCategory.MEDIUM::equals)
    }
}

private object HeaderBiddingFeatureFilter {
    /**
     * The bound is inclusive: with an ordinal of 12, id 12 is selected and id 13 is not.
     */
    val filter: (DebugPanelSetting) -> Boolean = {
        it.id <= DebugPanelSettingId.END_OF_MEDIUM_NATIVE_ADS_FEATURES.ordinal
    }
}

private object SafeModeFeatureFilter {
    /**
     * One BANNER_ADS category is enough; any other categories on the setting do not matter.
     */
    val filter: (DebugPanelSetting) -> Boolean = {
        CollectionUtils.any(it.categories, DebugPanelSettingCategory.BANNER_ADS::equals)
    }
}
