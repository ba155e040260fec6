/*
 * Holds one fragment-wide progress value and pushes every change to weakly held listeners. The
 * value changes either directly through postProgress or frame by frame from a ValueAnimator
 * started by animateTo. Both paths go through the same setter, so listeners see drags and
 * animations alike. Only one animation runs at a time, and it starts from the current progress.
 */
package mobi.garlavel.messenger2.ui.swipedate

import android.animation.ValueAnimator
import java.lang.ref.WeakReference
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class ChatTimeInfoAnimationDirector @Inject constructor() {

    companion object {
        const val ANIMATION_DURATION = 400L
    }

    /**
     * Weak references keep registration from holding listeners alive. Cleared entries are dropped
     * during the next notification.
     */
    private val listeners = ArrayList<WeakReference<OnChangeStateListener>>()
    private val updateListener: ValueAnimator.AnimatorUpdateListener = AnimatorUpdateHandler()
    private var runningAnimator: ValueAnimator? = null

    /**
     * Starts at -1 until the first post. The setter notifies only on a real change, so posting the
     * same value twice notifies nobody.
     */
    private var progress = -1f
        private set(value) {
            if (field != value) {
                field = value
                // An explicit iterator lets dead references be removed mid-loop without a
                // ConcurrentModificationException.
                val iter = listeners.iterator()
                while (iter.hasNext()) {
                    val listener = iter.next().get()
                    if (listener != null) {
                        listener.onChange(value)
                    } else {
                        iter.remove()
                    }
                }
            }
        }

    fun getCurrentProgress(): Float {
        return progress
    }

    /**
     * This does not stop a running animator, whose next frame overwrites the posted value.
     */
    fun postProgress(progress: Float) {
        this.progress = progress
    }

    fun addWeakListener(listener: OnChangeStateListener) {
        listeners.add(WeakReference(listener))
    }

    fun animateTo(to: Float) {
        // A new target is ignored while an animation runs. For example, animateTo(0) during a run
        // toward 100 does nothing.
        if (runningAnimator?.isRunning == true) {
            return
        }
        val animator = ValueAnimator.ofFloat(progress, to).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(updateListener)
            start()
        }
        runningAnimator = animator
    }

    private inner class AnimatorUpdateHandler : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // Goes through the progress setter, so every frame notifies the listeners.
            progress = value
        }

    }

    interface OnChangeStateListener {
        fun onChange(progress: Float)
    }
}
