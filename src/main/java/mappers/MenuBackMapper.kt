package mappers

import menu.MenuBackType
import mobi.garlavel.main.menu.MainMenuItem

/**
 * The menu screen a stub screen returns to, as analytics and navigation name it. The recommended
 * feed takes the featured feed's place.
 */
object MenuBackMapper {
    @JvmStatic
    fun map(item: MainMenuItem): MenuBackType = when (item) {
        MainMenuItem.FEATURED -> MenuBackType.FEATURED
        MainMenuItem.COLLECTIVE -> MenuBackType.COLLECTIVE
        MainMenuItem.SUBSCRIPTIONS -> MenuBackType.SUBSCRIPTIONS
        MainMenuItem.EXPLORE -> MenuBackType.EXPLORE
        MainMenuItem.MY_PROFILE -> MenuBackType.MY_PROFILE
        MainMenuItem.CHAT -> MenuBackType.CHAT
        MainMenuItem.MAP -> MenuBackType.MAP
        MainMenuItem.RECOMMENDED -> MenuBackType.FEATURED
    }
}
