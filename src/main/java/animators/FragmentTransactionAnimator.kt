package animators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Sets the animations of one fragment transaction when it applies to the pair of fragments.
 */
interface FragmentTransactionAnimator {
    fun isApplicable(currentFragment: Fragment?, nextFragment: Fragment): Boolean
    fun animate(fragmentTransaction: FragmentTransaction)
}
