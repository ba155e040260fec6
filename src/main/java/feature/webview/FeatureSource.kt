/*
 * Exposes a FragmentProvider, with any type argument, as the feature's dataSource.
 */
package feature.webview

import fragments.FragmentProvider

interface FeatureSource {
    val dataSource: FragmentProvider<*>
}
