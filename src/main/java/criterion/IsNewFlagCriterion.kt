package criterion

import javax.inject.Inject

/**
 * Whether the featured requests leave out the "is_new" flag. No setting of the tree switches the
 * flag off, so this never matches and the flag is always sent.
 */
class IsNewFlagCriterion @Inject constructor() {
    fun isMatch(): Boolean = false
}
