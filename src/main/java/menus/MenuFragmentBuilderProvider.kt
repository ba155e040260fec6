package menus

import fragments.FragmentProvider

/**
 * Supplies the builder of the menu fragment.
 */
interface MenuFragmentBuilderProvider {
    fun provide(): FragmentProvider<*>
}
