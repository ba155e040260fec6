package app.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.navigation.FragmentScreens
import com.gnext.x.R
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.mysmiles.MySmilesProfileFragment
import mobi.garlavel.profile.fragments.ProfileGridFragment
import mobi.garlavel.profile.guests.GuestsFragment
import mobi.garlavel.profile.myactivity.MyActivityFragment
import mobi.garlavel.profile.mycomments.MyCommentsFragment
import mobi.garlavel.profile.views.ViewedFragment
import mobi.garlavel.rest.content.User
import userprofile.ProfileTab

/**
 * The pages of a profile's pager, one per bound [ProfileTab]: the user's posts ([ProfileTab.MEMES])
 * in a grid, and the own profile's news, smiles, comments, guests and viewed posts. A page is made when its tab is bound with the profile;
 * the profile screen sizes the current page's stub to the room its header leaves ([applyLayoutParams]).
 *
 * After the screen was recreated ([setRestored]) the saved pages are not restored; the tabs are
 * bound again with the profile.
 */
class ProfileTabsAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * One page: its tab and the arguments of its fragment.
     */
    class PagerItem(val tab: ProfileTab, var args: Bundle) {
        var fragment: Fragment? = null
    }

    private val items = mutableListOf<PagerItem>()
    private var restored = false

    fun setRestored(restored: Boolean) {
        this.restored = restored
    }

    /**
     * Makes the page of [tab] for [profile], or gives the existing one the profile.
     */
    fun bindTab(tab: ProfileTab, profile: User) {
        val args = Bundle().apply {
            putString(FragmentScreens.ARG_USER_ID, profile.id)
            putString(FragmentScreens.ARG_USER_NICK, profile.nick)
        }
        val item = items.firstOrNull { it.tab == tab }
        if (item == null) {
            items.add(PagerItem(tab, args))
            notifyDataSetChanged()
        } else {
            item.args = args
        }
    }

    fun getTabPosition(tab: ProfileTab): Int = items.indexOfFirst { it.tab == tab }

    fun getPagerItem(position: Int): PagerItem? = items.getOrNull(position)

    fun getFragment(position: Int): Fragment? = items.getOrNull(position)?.fragment

    /**
     * Empties the page of [tab], so it loads again from the start when it is shown next.
     */
    fun resetTab(tab: ProfileTab) {
        (getFragment(getTabPosition(tab)) as? AbstractContentFragment<*, *, *>)?.reload()
    }

    /**
     * Loads the page at [position] again.
     */
    fun refreshTab(position: Int) {
        (getFragment(position) as? AbstractContentFragment<*, *, *>)?.refreshFeed()
    }

    /**
     * Sizes the page's stub (its additional layout, in the page's frame) to [layoutParams]. The size it
     * already has is not set again: setting it asks for a layout, whose app bar offset asks for it again.
     */
    fun applyLayoutParams(item: PagerItem, layoutParams: FrameLayout.LayoutParams) {
        val view: View = item.fragment?.view?.findViewById(R.id.additionalLayout) ?: return
        val old = view.layoutParams as? FrameLayout.LayoutParams
        if (old != null && old.width == layoutParams.width && old.height == layoutParams.height && old.gravity == layoutParams.gravity) return
        view.layoutParams = layoutParams
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val item = items[position]
        return when (item.tab) {
            ProfileTab.MEMES -> ProfileGridFragment()
            ProfileTab.NEWS -> MyActivityFragment()
            ProfileTab.SMILES -> MySmilesProfileFragment()
            ProfileTab.COMMENTS -> MyCommentsFragment()
            ProfileTab.GUESTS -> GuestsFragment()
            ProfileTab.VIEWED -> ViewedFragment()
        }.apply { arguments = item.args }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        items[position].fragment = fragment
        return fragment
    }

    /**
     * The bound tabs are saved with the pages, so a pager built again (Back to the profile, or a
     * recreated screen) gets its pages back.
     */
    override fun saveState(): Parcelable = (super.saveState() as Bundle? ?: Bundle()).apply {
        putStringArrayList("tabs", ArrayList(items.map { it.tab.name }))
        putParcelableArrayList("tabArgs", ArrayList(items.map { it.args }))
    }

    /**
     * After recreation the saved pages are not restored: the profile screen cleared them and
     * binds its tabs again.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (!restored) {
            super.restoreState(state, loader)
            val args = (state as? Bundle)?.getParcelableArrayList<Bundle>("tabArgs")
            (state as? Bundle)?.getStringArrayList("tabs")?.forEachIndexed { i, tab -> items.add(PagerItem(ProfileTab.valueOf(tab), args!![i])) }
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        items.getOrNull(position)?.takeIf { it.fragment === obj }?.fragment = null
        super.destroyItem(container, position, obj)
    }
}
