package mobi.garlavel.gallery.header

import javax.inject.Inject

/**
 * Which author header the pages of the older gallery show. No experiment selects another one, so
 * the full header (author and reposter) is shown.
 */
class AuthorHeaderTypeCriterion @Inject constructor() {

    val authorHeaderType: AuthorHeaderType
        get() = AuthorHeaderType.FULL
}
