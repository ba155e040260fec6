/*
 * Tracks two parts of gallery UX state. One is a swipe-lock counter. The other is a frozen flag
 * derived from a freeze counter and two panel flags. Listeners and the Rx observable are notified
 * only when the derived state flips: swipe switches between enabled and disabled, or frozen
 * changes value. disableSwipe/enableSwipe and freeze/unfreeze are meant to be paired, and the
 * decrements clamp at zero so unmatched calls never go negative. Notifications carry Unit, so
 * receivers re-read isSwipeEnabled and isFrozen.
 */
package mobi.garlavel.gallery.ux

import androidx.collection.ArraySet

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.math.max
import kotlin.properties.Delegates

import mobi.garlavel.di.scope.GalleryScope

import javax.inject.Inject

@GalleryScope
class GalleryUXStateController @Inject constructor() {

    interface OnGalleryStateChangedListener {

        fun onGalleryStateChanged()
    }

    /**
     * An ArraySet, so adding the same listener twice registers it once.
     */
    private val listeners = ArraySet<OnGalleryStateChangedListener>()
    private val stateChangedSubject = PublishSubject.create<Unit>()
    private var swipeLockCount: Int = 0
    private var frozen: Boolean = false
    /**
     * Every assignment recomputes frozen, even one that keeps the old value. setFrozen drops
     * results that don't change anything.
     */
    private var freezingsCount: Int
            by Delegates.observable(0) { _, _, _ -> setFrozen(computeFrozen()) }
    var topPanelFrozen: Boolean
            by Delegates.observable(false) { _, _, _ -> setFrozen(computeFrozen()) }
    var bottomPanelFrozen: Boolean
            by Delegates.observable(false) { _, _, _ -> setFrozen(computeFrozen()) }

    /**
     * Example: freezingsCount 0 and topPanelFrozen true give true; all three clear give false.
     */
    internal fun computeFrozen() =
            freezingsCount > 0 || topPanelFrozen || bottomPanelFrozen


    val isSwipeEnabled: Boolean
        get() = swipeLockCount == 0

    /**
     * Backed by a PublishSubject, so subscribers only see changes made after they subscribe.
     */
    val onGalleryStateChangedObservable: Observable<Unit> = stateChangedSubject

    /**
     * Plain listeners are called before the observable emits.
     */
    private fun notifyStateChanged() {
        for (listener in listeners) {
            listener.onGalleryStateChanged()
        }
        stateChangedSubject.onNext(Unit)
    }

    private fun onSwipeLockChanged(previousLockCount: Int, newLockCount: Int) {
        // Notifies only when the count crosses zero. For example, 1→2 is silent, while 0→1 and 1→0
        // both notify.
        if (previousLockCount == 0 && newLockCount != 0 || previousLockCount != 0 && newLockCount == 0) {
            notifyStateChanged()
        }
    }

    internal fun setFrozen(value: Boolean) {
        if (value != frozen) {
            frozen = value
            notifyStateChanged()
        }
    }

    private fun setSwipeLockCount(swipeLockCount: Int) {
        val previousLockCount = this.swipeLockCount
        this.swipeLockCount = swipeLockCount

        onSwipeLockChanged(previousLockCount, swipeLockCount)
    }

    fun addOnGalleryStateChangedListener(listener: OnGalleryStateChangedListener) {
        listeners.add(listener)
    }

    fun disableSwipe() {
        setSwipeLockCount(swipeLockCount + 1)
    }

    fun enableSwipe() {
        // At count 0 this stays 0, and since 0→0 crosses no boundary, nothing is notified.
        setSwipeLockCount(max(swipeLockCount - 1, 0))
    }

    fun freeze() {
        // Goes through the observable delegate, which recomputes and possibly flips frozen.
        freezingsCount = freezingsCount + 1
    }

    fun isFrozen() = frozen

    fun removeOnGalleryStateChangedListener(listener: OnGalleryStateChangedListener) {
        listeners.remove(listener)
    }

    fun unfreeze() {
        freezingsCount = max(freezingsCount - 1, 0)
    }
}
