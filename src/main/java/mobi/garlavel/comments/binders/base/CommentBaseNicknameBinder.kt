/*
 * Sets a nickname TextView's text and color selector, built by tintedWhite60Selector from the
 * user's custom color, or from white when none is given.
 */
package mobi.garlavel.comments.binders.base

import android.graphics.Color
import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection

@ActivityScope
open class CommentBaseNicknameBinder @Inject constructor() {

    fun bindNickname(
        nicknameTextView: TextView,
        nickname: String?,
        customColor: Int?
    ) {
        nicknameTextView.text = nickname
        nicknameTextView.setTextColor(
            ColorStateListCollection.tintedWhite60Selector(customColor ?: Color.WHITE)
        )
    }
}
