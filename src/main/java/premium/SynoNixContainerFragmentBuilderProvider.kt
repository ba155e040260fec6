package premium

import fragments.FragmentProvider

/**
 * Supplies the builder of the premium container fragment.
 */
interface SynoNixContainerFragmentBuilderProvider {
    fun provide(): FragmentProvider<*>
}
