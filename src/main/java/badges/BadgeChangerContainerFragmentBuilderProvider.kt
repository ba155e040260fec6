package badges

import fragments.FragmentProvider

/**
 * Supplies the builder of the badge changer container fragment.
 */
interface BadgeChangerContainerFragmentBuilderProvider {
    fun provide(): FragmentProvider<*>
}
