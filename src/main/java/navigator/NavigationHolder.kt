package navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Navigator of a nested container: screens are shown in [containerId] through the child
 * [fragmentManager] of [fragment], created with that manager's fragment factory.
 */
class NavigationHolder(
    containerId: Int,
    fragmentManager: FragmentManager,
    fragment: Fragment
) : AppNavigator(fragment.requireActivity(), containerId, fragmentManager, fragmentManager.fragmentFactory)
