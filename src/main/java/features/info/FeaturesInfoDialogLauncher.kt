/*
 * Contract for showing the features info dialog for a plan, selected feature and source.
 */
package features.info

import androidx.fragment.app.FragmentManager
import co.telralio.featuresinfo.Source
import co.telralio.subscription.common.Feature

interface FeaturesInfoDialogLauncher {
    fun show(
        fragmentManager: FragmentManager,
        planId: String,
        selectedFeature: Feature,
        source: Source,
    )
}
