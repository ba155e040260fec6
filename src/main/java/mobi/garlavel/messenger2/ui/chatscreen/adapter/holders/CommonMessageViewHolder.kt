/*
 * Base for chat message holders whose container follows the horizontal swipe that reveals message
 * times. Each holder registers a listener with ChatTimeInfoAnimationDirector when it is built and
 * moves its container on every change. postBind applies the director's current progress after a
 * bind.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import androidx.annotation.CallSuper
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

abstract class CommonMessageViewHolder(
    itemView: View,
    private val chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector
) : BaseChatViewHolder(itemView) {

    /**
     * The listener is held in a field so it lives as long as the holder, because the director only
     * receives it through addWeakListener.
     */
    private val translationListener = TranslationListener()

    init {
        chatTimeInfoAnimationDirector.addWeakListener(translationListener)
    }

    protected open fun applyTranslation(translationX: Float) {
        getMessageContainer().translationX = translationX
    }

    abstract fun getMessageContainer(): View

    @CallSuper
    fun postBind() {
        applyTranslation(chatTimeInfoAnimationDirector.getCurrentProgress())
    }

    private inner class TranslationListener : ChatTimeInfoAnimationDirector.OnChangeStateListener {

        override fun onChange(translationX: Float) {
            applyTranslation(translationX)
        }
    }
}
