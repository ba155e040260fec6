/*
 * Keeps the current app and feature components in two volatile fields. Each field starts as a
 * placeholder whose fragmentEntry returns FragmentEntry.None. Readers reach them through nested
 * provider objects, such as appGraph().componentProvider().appComponent(). Those objects read the
 * field at call time, so later calls see a component set afterwards.
 */
package graph

import components.AppComponent
import components.FragmentEntry
import features.FeatureComponent

/**
 * Holds the graphs whose fragments a screen's FragmentFactory builds. The app sets them with
 * [setAppComponent] and [setFeatureComponent]; until then they build no fragment.
 */
object ComponentHolder {

    /**
     * Volatile, so a component set on one thread is seen by readers on another.
     */
    @Volatile
    private var appComponent: AppComponent = object : AppComponent {
        override fun fragmentEntry(): FragmentEntry = FragmentEntry.None
    }

    @Volatile
    private var featureComponent: FeatureComponent = object : FeatureComponent {
        override fun fragmentEntry(): FragmentEntry = FragmentEntry.None
    }

    fun setAppComponent(component: AppComponent) {
        appComponent = component
    }

    fun setFeatureComponent(component: FeatureComponent) {
        featureComponent = component
    }

    fun appGraph(): AppGraph = AppGraph

    fun featureGraph(): FeatureGraph = FeatureGraph

    object AppGraph {
        fun componentProvider(): AppComponentProvider = AppComponentProvider
    }

    object AppComponentProvider {
        fun appComponent(): AppComponent = appComponent
    }

    object FeatureGraph {
        fun featureProvider(): FeatureComponentProvider = FeatureComponentProvider
    }

    object FeatureComponentProvider {
        fun featureComponent(): FeatureComponent = featureComponent
    }
}
