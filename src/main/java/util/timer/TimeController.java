/*
 * Measures elapsed time across repeated start and stop cycles using an ElapsedClock, adding each
 * run to an accumulated total. While the controller is disabled, a start is held in pendingState
 * and takes effect only on setEnabled(true); stops apply at once. start and stop must alternate.
 * Calling either out of turn leaves the state unchanged and reports a failure tagged with the
 * controller's tag.
 */
package util.timer;

import crash.CrashReporter;

import androidx.annotation.NonNull;

import assertions.Assertions;

class TimeController {
    private final ElapsedClock clock;
    private final String tag;
    private long startTime;
    private long accumulatedTime;

    private enum TimerState {
        STOPPED, STARTED
    }

    /**
     * The deferred target state, or null when nothing is waiting.
     */
    private TimerState pendingState = null;
    @NonNull
    private TimerState state = TimerState.STOPPED;
    private boolean enabled = true;

    TimeController(ElapsedClock clock, String tag) {
        this.clock = clock;
        this.tag = tag;

        reset();
    }

    private void setState(@NonNull TimerState state) {
        // A repeated state does nothing, so startTime is not reset.
        if (this.state == state) {
            return;
        }

        if (!enabled && state != TimerState.STOPPED) {
            // While disabled, a start is deferred until the controller is enabled again
            pendingState = state;
            return;
        }

        switch (state) {
            case STARTED:
                startTime = clock.elapsedRealtime();
                break;
            case STOPPED:
                // For example, a run started at 1000 and stopped at 1500 adds 500 to the total.
                accumulatedTime += (clock.elapsedRealtime() - startTime);
                break;
            default:
                break;
        }
        this.state = state;
    }

    long getElapsedTime() {
        // For example, with a total of 500, a restart at 2000 and a read at 2300 gives 800. A
        // deferred start still reads as stopped here.
        return (this.state != TimerState.STOPPED)
                ? (clock.elapsedRealtime() - startTime) + accumulatedTime
                : accumulatedTime;
    }

    boolean isStarted() {
        return (this.state == TimerState.STARTED);
    }

    boolean isStopped() {
        return (this.state == TimerState.STOPPED) || (pendingState == TimerState.STOPPED);
    }

    void reset() {
        // The enabled flag is left as it was, and only times and states are cleared.
        startTime = 0;
        accumulatedTime = 0;

        this.state = TimerState.STOPPED;
        this.pendingState = null;
    }

    void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // enabled is set first, so setState applies the pending state instead of deferring it
            // again.
            if (enabled && pendingState != null) {
                setState(pendingState);
                pendingState = null;
            }
        }
    }

    void start() {
        if (state == TimerState.STOPPED) {
            setState(TimerState.STARTED);
        }
        else {
            // The state is not changed on this path.
            Assertions.fail(String.format("TimeController is already started (%s)", tag));
            CrashReporter.tag("AppInit").report(String.format("TimeController is already started (%s)", tag));
        }
    }

    void stop() {
        if (state == TimerState.STARTED) {
            setState(TimerState.STOPPED);
        }
        else {
            Assertions.fail(String.format("TimeController must be started before stopping (%s)", tag));
            CrashReporter.tag("AppInit").report(String.format("TimeController must be started before stopping (%s)", tag));
        }
    }

}
