/*
 * Animates the pager to an item's page, mapping it the same way as AuthAdapter; the flag must
 * match the adapter's or navigation lands on the wrong page.
 */
package mobi.garlavel.social.auth.home.ab

import androidx.viewpager.widget.ViewPager
import mobi.garlavel.social.auth.home.AuthNavigator

class AuthNavigatorImpl(
    private val viewPager: ViewPager,
    private val needReverseScreens: Boolean
) : AuthNavigator {

    private fun AdapterItems.position(): Int {
        return if (needReverseScreens) reverseOrdinal() else ordinal
    }

    override fun navigateTo(item: AdapterItems) {
        viewPager.setCurrentItem(item.position(), true)
    }
}
