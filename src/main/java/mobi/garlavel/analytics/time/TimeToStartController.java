/*
 * Process-wide holder of one TimeToStartTimer per TimeGapType, all sharing one system time source.
 * Every public query or command first checks the time-to-start state from the app component and,
 * when it is disabled, does nothing and returns neutral values: time 0, not started, stopped.
 * resetAll and setTimersPaused act on all timers and skip that check.
 */
package mobi.garlavel.analytics.time;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

import mobi.garlavel.di.Injector;

public class TimeToStartController {
	private static final TimeToStartController instance = new TimeToStartController();
	private final Map<TimeGapType, TimeToStartTimer> timers = new ArrayMap<>();

	/**
	 * Filling the map for every enum value here means getTimer never returns null for a valid
	 * type.
	 */
	private TimeToStartController() {
		SystemTimeProvider timeProvider = new SystemTimeProvider();
		for (TimeGapType type : TimeGapType.values()) {
			timers.put(type, new TimeToStartTimer(timeProvider, type.name()));
		}
	}

	private boolean isTimeToStartEnabled() {
		return Injector.getAppComponent().getTimeToStartState().isEnabled();
	}

	private TimeToStartTimer getTimer(@NonNull TimeGapType type) {
		return timers.get(type);
	}

	public static TimeToStartController get() {
		return instance;
	}

	void resetAll() {
		for (TimeToStartTimer timer : timers.values()) {
			timer.reset();
		}
	}

	void setTimersPaused(boolean configPaused) {
		for (TimeToStartTimer timer : timers.values()) {
			timer.setPaused(configPaused);
		}
	}

	public long getTime(@NonNull TimeGapType type) {
		if (isTimeToStartEnabled()) {
			return getTimer(type).getTime();
		}
		return 0;
	}

	public boolean isStarted(@NonNull TimeGapType type) {
		if (isTimeToStartEnabled()) {
			return getTimer(type).isStarted();
		}
		return false;
	}

	public boolean isStopped(@NonNull TimeGapType type) {
		if (isTimeToStartEnabled()) {
			return getTimer(type).isStopped();
		}
		return true;
	}

	public void start(@NonNull TimeGapType type) {
		if (isTimeToStartEnabled()) {
			getTimer(type).start();
		}
	}

	public void stop(@NonNull TimeGapType type) {
		if (isTimeToStartEnabled()) {
			getTimer(type).stop();
		}
	}

	/**
	 * Guards stop with isStarted so a timer that never started is left untouched.
	 */
	public void stopIfNeeded(@NonNull TimeGapType type) {
		if (isTimeToStartEnabled() && getTimer(type).isStarted()) {
			getTimer(type).stop();
		}
	}
}
