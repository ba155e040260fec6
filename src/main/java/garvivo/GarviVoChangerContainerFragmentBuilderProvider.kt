package garvivo

import fragments.FragmentProvider

/**
 * Supplies the builder of the app icon changer container fragment.
 */
interface GarviVoChangerContainerFragmentBuilderProvider {
    fun provide(): FragmentProvider<*>
}
