/*
 * Vibrates briefly when the featured unread count drops from a positive value to zero. bind
 * subscribes to the counter updates on the main thread and compares each count with the last one.
 * release must be called to stop listening.
 */
package pk0

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import javax.inject.Inject

/**
 * Gives a short vibration when the last unread content of the featured feed has been seen (its
 * unread count falls to zero), while bound.
 */
class UnreadsTapticController @Inject constructor(
    private val context: Context,
    private val counters: NotificationCounterManagerDelegate
) {

    private var disposable: Disposable? = null
    /**
     * Seeded with the current count on bind, so a feed that is already at zero does not tick.
     */
    private var lastCount = 0

    fun bind() {
        // Drops any earlier subscription, so binding twice never leaves two listeners.
        release()
        lastCount = counters.getFeaturedCount()
        disposable = counters.updates()
            .map { it.featured }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                if (lastCount > 0 && count == 0) {
                    // Ticks only on the drop to zero: 3 then 0 ticks, while 3 then 1, or 0 then 0,
                    // does not.
                    tick()
                }
                // Updated after the check, so the next update is compared with this one.
                lastCount = count
            }
    }

    fun release() {
        disposable?.dispose()
        disposable = null
    }

    private fun tick() {
        // Returns quietly when the service is missing or the device has no vibrator.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) {
            return
        }
        // Android 8 and newer take a VibrationEffect, while older releases use the deprecated
        // duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(TICK_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(TICK_MILLIS)
        }
    }

    private companion object {
        const val TICK_MILLIS = 30L
    }
}
