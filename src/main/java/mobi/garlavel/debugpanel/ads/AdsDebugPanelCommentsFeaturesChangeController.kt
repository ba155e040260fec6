/*
 * Applies a chosen comments ad unit to the debug panel's feature toggles by setting isEnabled on
 * the given mutable settings in place. changeFeatures sends each ad unit id to one of two helpers.
 * One helper switches off every setting up to an id boundary. The other switches on only the named
 * header-bidding feature among settings tagged both native ads and medium, and switches off the
 * rest of that group.
 */
package mobi.garlavel.debugpanel.ads

import collections.CollectionUtils
import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting

object AdsDebugPanelCommentsFeaturesChangeController {

    // With no exceptions every matching feature is disabled
    private fun updateFeaturesExcept(features: Collection<MutableDebugPanelSetting>, vararg exceptions: String) {
        // Selection uses the id-range filter, not categories; because every call passes no
        // exceptions, each setting with an id up to the range end ends up disabled.
        features
            .filter(HeaderBiddingCommentsFilter.filter)
            .forEach { it.isEnabled = exceptions.isNotEmpty() && !exceptions.contains(it.name) }
    }

    private fun updateFeaturesOnly(features: Collection<MutableDebugPanelSetting>, vararg selected: String) {
        // An empty selected list enables all category matches; otherwise only exact name matches
        // are enabled. Example: selected = [A] over settings A and B gives A on, B off.
        features
            .filter(CommentsFeatureFilter.filter)
            .forEach { it.isEnabled = selected.isEmpty() || selected.contains(it.name) }
    }

    /**
     * Ids not listed reach the else branch, which only reports through SoftAssert and changes no
     * setting.
     */
    fun changeFeatures(id: MopubNamedId, features: Collection<MutableDebugPanelSetting>) {
        when (id) {
            // These ids leave every setting as it is.
            MopubNamedId.DEV_NATIVE_1,
            MopubNamedId.DEV_NATIVE_2,
            MopubNamedId.DEV_NATIVE_3,
            MopubNamedId.QA_NATIVE_1,
            MopubNamedId.QA_NATIVE_2,
            MopubNamedId.QA_NATIVE_3,
            MopubNamedId.PROD_NATIVE -> Unit // Do nothing

            MopubNamedId.GOOGLE_PROD_NATIVE,
            MopubNamedId.GOOGLE_STATIC_TEST_NATIVE,
            MopubNamedId.GOOGLE_VIDEO_TEST_NATIVE -> updateFeaturesExcept(features)

            MopubNamedId.INNERACTIVE_PROD_MREC,
            MopubNamedId.INNERACTIVE_STATIC_TEST_MREC,
            MopubNamedId.INNERACTIVE_VIDEO_TEST_MREC -> updateFeaturesExcept(features)

            MopubNamedId.MOPUB_STATIC_NATIVE,
            MopubNamedId.MOPUB_VIDEO_NATIVE -> updateFeaturesExcept(features)

            MopubNamedId.FACEBOOK_NATIVE -> updateFeaturesExcept(features)

            // Each header-bidding id passes exactly one feature name, so that single setting is
            // turned on and its category siblings are turned off.
            MopubNamedId.FACEBOOK_BIDDING_NATIVE -> updateFeaturesOnly(
                features,
                AdsFeatureNames.FACEBOOK_NATIVE_COMMENTS_HEADER_BIDDING
            )

            MopubNamedId.VAST_WITH_BUTTON,
            MopubNamedId.VAST_WITHOUT_BUTTON,
            -> updateFeaturesExcept(features)

            MopubNamedId.SMAATO_PROD_MREC,
            MopubNamedId.SMAATO_TEST_MREC -> updateFeaturesExcept(features)

            MopubNamedId.VERIZON_BIDDING_MREC -> updateFeaturesOnly(
                features,
                AdsFeatureNames.VERIZON_NATIVE_COMMENTS_HEADER_BIDDING
            )

            MopubNamedId.AMAZON_BIDDING_MREC -> updateFeaturesOnly(
                features,
                AdsFeatureNames.AMAZON_NATIVE_COMMENTS_MREC_HEADER_BIDDING
            )

            MopubNamedId.AMAZON_BIDDING_VAST -> updateFeaturesOnly(
                features,
                AdsFeatureNames.AMAZON_VAST_COMMENTS_HEADER_BIDDING
            )

            MopubNamedId.PREBID_BIDDING_MREC -> updateFeaturesOnly(
                features,
                AdsFeatureNames.PREBID_NATIVE_COMMENTS_MREC_HEADER_BIDDING
            )

            MopubNamedId.PREBID_BIDDING_VAST -> updateFeaturesOnly(
                features,
                AdsFeatureNames.PREBID_VAST_COMMENTS_HEADER_BIDDING
            )

            else -> SoftAssert.fail("Unknown ad unit in debug panel")
        }
    }
}

private object CommentsFeatureFilter {
    /**
     * Both categories must be present; a setting tagged only NATIVE_ADS is skipped.
     */
    val filter: (DebugPanelSetting) -> Boolean = {
        CollectionUtils.any(it.categories, DebugPanelSettingCategory.NATIVE_ADS::equals)
                && CollectionUtils.any(it.categories, DebugPanelSettingCategory.MEDIUM::equals)
    }
}

private object HeaderBiddingCommentsFilter {
    /**
     * Compares the setting's numeric id with the enum ordinal: if that ordinal is 12, id 12 passes
     * and id 13 does not.
     */
    val filter: (DebugPanelSetting) -> Boolean = {
        it.id <= DebugPanelSettingId.END_OF_MEDIUM_NATIVE_ADS_FEATURES.ordinal
    }
}
