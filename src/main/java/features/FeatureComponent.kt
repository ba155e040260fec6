package features

import components.FragmentEntry

/**
 * The graph of the feature modules as the screens see it.
 */
interface FeatureComponent {

    fun fragmentEntry(): FragmentEntry
}
