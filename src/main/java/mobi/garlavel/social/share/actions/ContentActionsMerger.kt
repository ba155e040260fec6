package mobi.garlavel.social.share.actions

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class ContentActionsMerger @Inject constructor() {

    /**
     * Plain concatenation: social items first, order is preserved and duplicates are kept.
     */
    fun merge(socialActions: List<SharingItem>, actions: List<SharingItem>): List<SharingItem> = socialActions + actions
}
