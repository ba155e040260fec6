/*
 * Maps a main menu item to its fragment in the older pager gallery. The given arguments are passed
 * unchanged to that fragment's createInstance.
 */
package mobi.garlavel.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import mobi.garlavel.gallery.recommended.RecommendedFragment
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment
import mobi.garlavel.main.menu.MainMenuItem

/**
 * Makes the menu feeds of the older (pager) gallery, used while the vertical feed v2 is off.
 */
class OldGalleryFactory : GalleryFactory {

    /**
     * Only FEATURED, COLLECTIVE, SUBSCRIPTIONS and RECOMMENDED have a gallery here. Any other item
     * throws IllegalArgumentException naming it.
     */
    override fun getMenuFragment(menuItem: MainMenuItem, args: Bundle): Fragment {
        return when (menuItem) {
            MainMenuItem.FEATURED -> FeaturedFragment.createInstance(args)
            MainMenuItem.COLLECTIVE -> CollectiveFragment.createInstance(args)
            MainMenuItem.SUBSCRIPTIONS -> SubscriptionsFragment.createInstance(args)
            MainMenuItem.RECOMMENDED -> RecommendedFragment.createInstance(args)
            else -> throw IllegalArgumentException("No gallery for menu item $menuItem")
        }
    }
}
