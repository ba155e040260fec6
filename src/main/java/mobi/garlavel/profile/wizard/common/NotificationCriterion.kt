package mobi.garlavel.profile.wizard.common

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject

/**
 * Criterion for showing notification to user: only while the fragment is appeared
 * */
public class NotificationCriterion @Inject constructor(private val fragment: Fragment) {

    public fun needShowNotification(): Boolean {
        // False for any fragment that is not a BaseFragment, and also while it is not appeared.
        return (fragment as? BaseFragment)?.isAppeared == true
    }
}
