/*
 * Shows a one-button alert whose title and message string ids are picked from the feature in the
 * fragment's arguments. A feature not listed, or no feature at all, falls back to the no-ads
 * texts, and the OK button only closes the dialog.
 */
package co.telralio.featuresinfo.ui.platform

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.telralio.subscription.common.Feature
import com.gnext.x.R

/**
 * The premium features info dialog: tells what the feature given under "selected_feature" brings.
 * DefaultFeaturesInfoDialogLauncher adds it with its arguments ("plan_id", "selected_feature",
 * "source").
 */
class FeaturesInfoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The untyped getParcelable overload is deprecated on newer platforms; the annotation
        // keeps that warning off this one call.
        @Suppress("DEPRECATION")
        val feature = requireArguments().getParcelable<Feature>("selected_feature")
        // Each branch yields a title-to-message pair that is split into the two ids. For example,
        // Feature.BADGE gives the premium badge title and subtitle, while a null feature takes the
        // else branch.
        val (title, text) = when (feature) {
            Feature.VIDEO_SAVING -> R.string.premium_paywall_feature_video_saving_title to R.string.premium_paywall_feature_video_saving_subtitle
            Feature.ICON -> R.string.premium_paywall_feature_app_icon_title to R.string.premium_paywall_feature_app_icon_subtitle
            Feature.BADGE -> R.string.premium_paywall_feature_premium_badge_title to R.string.premium_paywall_feature_premium_badge_subtitle
            Feature.NICK_COLOR -> R.string.premium_paywall_feature_premium_colored_nick_title to R.string.premium_paywall_feature_premium_colored_nick_subtitle
            else -> R.string.premium_paywall_feature_no_ads_title to R.string.premium_paywall_feature_no_ads_subtitle
        }
        // A null listener on the positive button means a tap just dismisses the alert.
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
