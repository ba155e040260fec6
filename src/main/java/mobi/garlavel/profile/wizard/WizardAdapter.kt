/*
 * A pager adapter over a mutable list of wizard steps, where each enum constant holds its fragment
 * class and builds a fresh instance. List order is page order. Removing a step shifts the later
 * pages through updateItemPositions, and getFragmentPosition maps an existing fragment back to its
 * page by class.
 */
package mobi.garlavel.profile.wizard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.views.pager.FragmentStatePagerAdapterLimited
import mobi.garlavel.profile.wizard.about.AboutFragment
import mobi.garlavel.profile.wizard.avatar.AvatarFragment
import mobi.garlavel.profile.wizard.cover.CoverFragment
import mobi.garlavel.profile.wizard.phone.WizardPhoneFragment
import mobi.garlavel.profile.wizard.subscribe.SubscribeFragment

class WizardAdapter(fragmentManager: FragmentManager, private val items: MutableList<WizardItems>) :
    FragmentStatePagerAdapterLimited(fragmentManager) {

    enum class WizardItems(internal val fragmentClass: Class<out Fragment>) {
        PHONE(WizardPhoneFragment::class.java) {
            override fun createFragment(): Fragment {
                return WizardPhoneFragment()
            }
        },
        AVATAR(AvatarFragment::class.java) {
            override fun createFragment(): Fragment {
                return AvatarFragment()
            }
        },
        COVER(CoverFragment::class.java) {
            override fun createFragment(): Fragment {
                return CoverFragment()
            }
        },
        ABOUT(AboutFragment::class.java) {
            override fun createFragment(): Fragment {
                return AboutFragment()
            }
        },
        SUBSCRIBE(SubscribeFragment::class.java) {
            override fun createFragment(): Fragment {
                return SubscribeFragment()
            }
        };

        abstract fun createFragment(): Fragment
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): Fragment {
        // Creates a new fragment on each call.
        return items[position].createFragment()
    }

    fun getItemType(position: Int): WizardItems? {
        // Gives null for an out-of-range position, for example position 5 when there are five
        // steps.
        return if (position in items.indices) items[position] else null
    }

    fun isLastItem(type: WizardItems): Boolean {
        // Throws NoSuchElementException when the list is empty.
        return items.last() == type
    }

    fun removeItem(item: WizardItems): Boolean {
        // The index is found before removal so the old position is known for the shift. For
        // example, removing COVER from PHONE, AVATAR, COVER, ABOUT gives position 2.
        val position = items.indexOf(item)

        return if (position == -1) {
            false
        } else {
            if (items.remove(item)) {
                updateItemPositions(-1, position, true)
                true
            } else {
                false
            }
        }
    }

    override fun getFragmentPosition(item: Any): Int {
        // Matches by exact runtime class, so a step no longer in the list yields -1.
        return items.indexOfFirst { wizardItem ->
            wizardItem.fragmentClass == item.javaClass
        }
    }
}
