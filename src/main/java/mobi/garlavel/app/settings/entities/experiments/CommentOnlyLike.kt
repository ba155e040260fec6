package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Comments get a like button only.
 */
open class CommentOnlyLike : GarlaVelExperiment("2021_comment_only_like")
