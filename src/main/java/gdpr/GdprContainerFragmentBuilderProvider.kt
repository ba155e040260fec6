package gdpr

import fragments.FragmentProvider

/**
 * Supplies the builder of the GDPR container fragment.
 */
interface GdprContainerFragmentBuilderProvider {
    fun provide(): FragmentProvider<*>
}
