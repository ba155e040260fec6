package mobi.garlavel.review.impl

import mobi.garlavel.review.InAppReviewController

/**
 * [InAppReviewController] for users who are not asked for a review: it does nothing.
 */
class FakeInAppReviewController : InAppReviewController {
    override fun attach() {}

    override fun detach() {}
}
