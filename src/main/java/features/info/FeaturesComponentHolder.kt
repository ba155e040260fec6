/*
 * Process-wide holder for the features component, which createComponent builds from the
 * FeaturesDependencies supplied through setDependencyProvider.
 */
package features.info

import di.ComponentHolder
import di.ComponentHolderFactory
import featuresdi.FeaturesAppComponent
import featuresdi.FeaturesComponentFactory
import featuresdi.FeaturesDependencies

object FeaturesComponentHolder {

    private val component: ComponentHolder<FeaturesComponent, FeaturesDependencies, FeaturesAppComponent> =
        ComponentHolderFactory.create(::createComponent)

    /**
     * Builds the component from the given dependencies through the generated factory.
     */
    private fun createComponent(deps: FeaturesDependencies): FeaturesAppComponent {
        return FeaturesComponentFactory.factory().create(deps)
    }

    fun getComponent(): FeaturesComponent {
        return component.get()
    }

    /**
     * A null provider is passed on to the holder unchanged.
     */
    fun setDependencyProvider(provider: (() -> FeaturesDependencies)?) {
        component.setProvider(provider)
    }
}
