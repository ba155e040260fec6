package criterion

import javax.inject.Inject

/**
 * When enabled, ads are left out (no banner, no start ad). Nothing in the tree turns it on (no
 * paid state reaches it), so ads stay in.
 */
class AdsCriterion @Inject constructor() {
    fun isEnabled(): Boolean = false
}
