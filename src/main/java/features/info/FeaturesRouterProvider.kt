/*
 * Supplies a FragmentProvider of any type as the features router.
 */
package features.info

import fragments.FragmentProvider

interface FeaturesRouterProvider {
    fun getRouter(): FragmentProvider<*>
}
