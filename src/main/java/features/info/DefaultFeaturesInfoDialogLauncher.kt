/*
 * Shows the features info dialog by adding FeaturesInfoDialogFragment in one transaction, with
 * plan, feature and source passed as arguments.
 */
package features.info

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commit
import co.telralio.featuresinfo.Source
import co.telralio.featuresinfo.ui.platform.FeaturesInfoDialogFragment
import co.telralio.subscription.common.Feature

class DefaultFeaturesInfoDialogLauncher : FeaturesInfoDialogLauncher {
    override fun show(
        fragmentManager: FragmentManager,
        planId: String,
        selectedFeature: Feature,
        source: Source,
    ) {
        fragmentManager.commit {
            // This add overload attaches the fragment without a container view, under the given
            // tag.
            add<FeaturesInfoDialogFragment>(
                "FeaturesInfoDialogFragment",
                bundleOf(
                    "plan_id" to planId,
                    "selected_feature" to selectedFeature,
                    "source" to source
                )
            )
        }
    }
}
