/*
 * Dependency component exposing the features router provider and the info dialog launcher.
 */
package features.info

import di.Component

interface FeaturesComponent : Component {

    fun getFeatureRouterProvider(): FeaturesRouterProvider

    fun getDialogLauncher(): FeaturesInfoDialogLauncher

}
