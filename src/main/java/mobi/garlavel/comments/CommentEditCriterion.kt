package mobi.garlavel.comments

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion

/**
 * Whether users may edit their comments: on unless the "disable editing comments" setting is
 * enabled; read anew on every call.
 */
@Singleton
class CommentEditCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : Criterion {
    fun isCommentEditingEnabled(): Boolean = !appFeaturesHelper.disableEditingComments.isEnabled
}
