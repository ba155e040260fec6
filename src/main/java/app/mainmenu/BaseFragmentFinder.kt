/*
 * Extension on FragmentManager that returns its first fragment that is a BaseFragment, or null
 * when there is none.
 */
package app.mainmenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.extras.fragment.BaseFragment

object BaseFragmentFinder {

    @JvmStatic
    fun FragmentManager.findFirstBaseFragment(): Fragment? {
        return fragments.filterIsInstance<BaseFragment>().firstOrNull()
    }

}
