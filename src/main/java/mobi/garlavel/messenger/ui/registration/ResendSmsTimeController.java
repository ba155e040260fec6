package mobi.garlavel.messenger.ui.registration;

import android.os.SystemClock;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the cooldown before another confirmation SMS may be asked for. The time of the last SMS is
 * kept for the whole run of the app, so a confirmation screen that opens again resumes the
 * countdown where it stood.
 */
@Singleton
public class ResendSmsTimeController {

	/**
	 * How long the user waits before an SMS can be sent again.
	 */
	private static final long RESEND_SMS_COOLDOWN_MILLIS = 60_000L;

	private long lastSmsErrorTime = -1L;

	@Inject
	public ResendSmsTimeController() {
	}

	/**
	 * True while the cooldown of the last sent SMS still runs.
	 */
	public boolean hasSmsConfirmationError() {
		return getRestOfTime() > 0;
	}

	/**
	 * Milliseconds left of the cooldown, 0 when it has run out or never started.
	 */
	public long getRestOfTime() {
		if (lastSmsErrorTime < 0) {
			return 0;
		}
		long rest = RESEND_SMS_COOLDOWN_MILLIS - (SystemClock.elapsedRealtime() - lastSmsErrorTime);
		return Math.max(rest, 0);
	}

	/**
	 * Starts a full cooldown from now.
	 */
	public void updateLastSmsErrorTime() {
		lastSmsErrorTime = SystemClock.elapsedRealtime();
	}
}
