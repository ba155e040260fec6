package animators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * A screen pushed over another one slides in; the first screen of a container does not.
 */
class SlideAnimator : FragmentTransactionAnimator {
    override fun isApplicable(currentFragment: Fragment?, nextFragment: Fragment): Boolean =
        currentFragment != null

    override fun animate(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setCustomAnimations(
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    }
}
