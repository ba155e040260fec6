/*
 * Keeps one FeatureStore for the whole process. Its builder turns FeatureDependencies into a
 * Feature through FeatureFactory. Callers register a dependencies supplier, or null, with
 * setDependencies and read the component through feature, which asks the store on each access.
 */
package feature.webview

import injection.FeatureStore
import injection.FeatureStoreFactory
import webviewapi.Feature
import webviewapi.FeatureDependencies
import webviewapi.FeatureFactory

object FeatureHolder {
    private val featureStore: FeatureStore<FeatureComponent, FeatureDependencies, Feature> =
        FeatureStoreFactory.create { dependencies -> createFeature(dependencies) }

    val feature: FeatureComponent get() = featureStore.get()

    fun setDependencies(dependencies: (() -> FeatureDependencies)?): Unit = featureStore.setDependencies(dependencies)

    private fun createFeature(dependencies: FeatureDependencies): Feature = FeatureFactory.factory().create(dependencies)
}
