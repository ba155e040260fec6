package mobi.garlavel.comments.binders.reply

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.view.DotsView

/**
 * Draws one dot per level of nesting in front of a reply.
 */
@ActivityScope
class ReplyDotsBinder @Inject constructor() {
    fun bindDots(dotsView: DotsView, depth: Int) {
        dotsView.dotsCount = depth
    }
}
