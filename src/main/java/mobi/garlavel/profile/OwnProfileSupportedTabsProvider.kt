package mobi.garlavel.profile

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * The tabs of the own profile screen. The own profile shows its tabs as the profile pager
 * builds them; this holder is what the screen's injector hands over.
 */
@FragmentScope
class OwnProfileSupportedTabsProvider @Inject constructor()
