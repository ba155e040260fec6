/*
 * Component whose only addition is the FeatureSource exposing a FragmentProvider.
 */
package feature.webview

import injection.Component

interface FeatureComponent : Component {
    val featureSource: FeatureSource
}
