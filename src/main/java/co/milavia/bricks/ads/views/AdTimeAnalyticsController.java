/*
 * Records ad timing with SystemClock.elapsedRealtime stamps: creation, last display, cache reload
 * and rotation start, alongside a LostTimeState phase. onStartAd, reloadCache and rotateController
 * move the phase forward based on the controllers' states, and checkState returns it to NONE and
 * clears the rotation stamp. The stamps are exposed only through getLastShowedTime and toString.
 */
package co.milavia.bricks.ads.views;

import android.os.SystemClock;

import co.milavia.bricks.ads.mopub.IMopubViewController;
import co.milavia.bricks.ads.mopub.StateCriterionKt;
import co.milavia.bricks.extras.func.FuncUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdTimeAnalyticsController {
    /**
     * NONE means no phase is open; onStartAd can only leave NONE, and checkState returns here.
     */
    private LostTimeState mLostTimeState = LostTimeState.NONE;
    private long mLastShowedTime;
    private long mCreationTime;
    private long mReloadStartTime;
    /**
     * Zero means no rotation is being timed; rotateController stamps it only while it is zero.
     */
    private long mRotationStartTime;

    private static boolean isLoading(IMopubViewController c) {
        // Exact, case-sensitive match against the literal LOADING.
        return c.getState().equals("LOADING");
    }

    public void checkState() {
        // Already NONE: returns without touching mRotationStartTime.
        if (mLostTimeState.equals(LostTimeState.NONE)) return;
        mLostTimeState = LostTimeState.NONE;
        mRotationStartTime = 0;
    }

    public void creationTime() {
        mCreationTime = SystemClock.elapsedRealtime();
    }

    public long getLastShowedTime() {
        return mLastShowedTime;
    }

    public void onStartAd() {
        // Only from NONE, so starting during RELOAD_CACHE, LOADING or NO_AD keeps that phase.
        if (mLostTimeState == LostTimeState.NONE) mLostTimeState = LostTimeState.LAUNCH;
    }

    public void reloadCache() {
        mReloadStartTime = SystemClock.elapsedRealtime();
        // Overrides any current phase, unlike onStartAd.
        mLostTimeState = LostTimeState.RELOAD_CACHE;
    }

    public void rotateController(final List<IMopubViewController> controllers) {
        // A loading controller takes priority over the all-need-load check: states [LOADING,
        // needs-load] give LOADING, not NO_AD.
        if (FuncUtils.atLeastOne(controllers, c -> isLoading(c))) {
            // Once NO_AD is reached, a later load does not replace it until checkState resets the
            // phase.
            if (mLostTimeState != LostTimeState.LOADING
                    && mLostTimeState != LostTimeState.NO_AD) {
                mLostTimeState = LostTimeState.LOADING;
            }
        } else if (FuncUtils.allIs(controllers, c -> StateCriterionKt.isNeedToLoadState(c))) {
            mLostTimeState = LostTimeState.NO_AD;
        }

        // Keeps the earliest rotation since the last reset, so repeated calls do not move the
        // start forward.
        if (mRotationStartTime == 0) {
            mRotationStartTime = SystemClock.elapsedRealtime();
        }
    }

    @NotNull
    @Override
    public String toString() {
        return "AdTimeAnalyticsController{" +
                "mLostTimeState=" + mLostTimeState +
                ", mLastShowedTime=" + mLastShowedTime +
                ", mCreationTime=" + mCreationTime +
                ", mReloadStartTime=" + mReloadStartTime +
                ", mRotationStartTime=" + mRotationStartTime +
                '}';
    }

    public void updateLastShowedTime() {
        mLastShowedTime = SystemClock.elapsedRealtime();
    }

    private enum LostTimeState {
        LAUNCH, RELOAD_CACHE, LOADING, NO_AD, NONE
    }
}
