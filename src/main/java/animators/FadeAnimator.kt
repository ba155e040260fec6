package animators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Cross-fades any transition; it applies to every pair, so it serves as the last fallback.
 */
class FadeAnimator : FragmentTransactionAnimator {
    override fun isApplicable(currentFragment: Fragment?, nextFragment: Fragment): Boolean = true

    override fun animate(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
}
