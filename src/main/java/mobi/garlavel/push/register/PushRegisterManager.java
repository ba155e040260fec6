/*
 * Tracks whether the push token has been registered and starts a background push-register job when
 * it has not. The state is cached in memory and kept in Prefs; 0 marks a finished registration,
 * and any other value asks for one. Work starts through onNewToken, requestUpdate or
 * scheduleRegistrationIfNeeded. The job reports back through onUpdateSuccess or onUpdateFailed,
 * which clear the in-progress flag that otherwise blocks unforced starts.
 */
package mobi.garlavel.push.register;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;

import timber.log.Timber;

@Singleton
public class PushRegisterManager {

	/**
	 * Minimum gap between re-registrations started by requestUpdate: 20 minutes, which is
	 * 1,200,000 ms.
	 */
	private static final long registerIntervalMillis = TimeUnit.MINUTES.toMillis(20);

	private final Context context;
	private final JobRunnerProxy jobRunnerProxy;
	private final Prefs prefs;
	private final PushTokenStorage tokenStorage;
	private final PushRegisterAnalytics analytics;

	/**
	 * SystemClock.elapsedRealtime of the last successful registration in this process; 0 means
	 * none yet, so requestUpdate runs at once.
	 */
	private long lastRegisterTime = 0;
	// -2 means the state has not been read from prefs yet
	private int registrationState = -2;

	/**
	 * Set when a job is started and cleared by either completion callback; while it is true, only
	 * forced calls start another job.
	 */
	private boolean registerInProgress;

	@Inject
	public PushRegisterManager(Context context,
			            JobRunnerProxy jobRunnerProxy,
			            Prefs prefs,
			            PushTokenStorage tokenStorage,
			            PushRegisterAnalytics analytics) {
		this.prefs = prefs;
		this.jobRunnerProxy = jobRunnerProxy;
		this.tokenStorage = tokenStorage;
		this.analytics = analytics;
		this.context = context;
	}

	/**
	 * A failure leaves the state non-zero, so a later scheduleRegistrationIfNeeded retries, and
	 * leaves lastRegisterTime alone, so requestUpdate is not throttled by it.
	 */
	private void finishRegistration(boolean success) {
		if (success) {
			lastRegisterTime = SystemClock.elapsedRealtime();
			setRegistrationState(0);
		}

		registerInProgress = false;
	}

	/**
	 * Reads Prefs only on first use; a missing key yields -1, which counts as needing
	 * registration.
	 */
	private int getRegistrationState() {
		if (registrationState == -2) {
			registrationState = prefs.getInt("pref.push.registration_state", -1);
		}
		return registrationState;
	}

	private boolean isPlayServicesAvailable() {
		return PlayServicesAvailabilityController.Companion.isGooglePlayServicesAvailable(context);
	}

	private void setRegistrationState(int state) {
		registrationState = state;
		prefs.putInt("pref.push.registration_state", state);
	}

	private void resetAndRegister(@Nullable String pushToken, boolean forceUpdate, boolean resetSentToken, boolean checkPlayServices) {
		setRegistrationState(-1);
		registerPushToken(pushToken, forceUpdate, resetSentToken, checkPlayServices);
	}

	private void registerPushToken(@Nullable String pushToken, boolean forceUpdate, boolean resetSentToken, boolean checkPlayServices) {
		// A registered state (0) ignores even forced calls, which is why onNewToken and
		// requestUpdate reset the state before calling this.
		if (getRegistrationState() != 0 && (forceUpdate || !registerInProgress)) {
			boolean isGooglePlayServicesAvailable = isPlayServicesAvailable();
			analytics.trackPushTokenAvailability(isGooglePlayServicesAvailable, checkPlayServices);

			// Without Play Services a token has to be passed in; returning here leaves
			// registerInProgress false.
			if (!isGooglePlayServicesAvailable && pushToken == null) {
				return;
			}

			registerInProgress = true;

			jobRunnerProxy.getJobRunner().runPushRegisterJob(pushToken, resetSentToken, checkPlayServices);
		}
	}

	// Get push token directly from storage
	@Nullable
	public String getPushToken() {
		return tokenStorage.getPushToken();
	}

	// Is push token exists in storage
	public boolean hasNoTokenInStorage() {
		return getPushToken() == null;
	}

	// Is need to register token
	public boolean needRegister() {
		return getRegistrationState() != 0;
	}

	// New push token from provider
	public void onNewToken(@NonNull String token) {
		tokenStorage.setReceivePushToken(token, true);
		analytics.trackFcmRefreshToken(token);
		Timber.tag("FCM").d("requested update for token %s", token);
		// Forced, so a fresh token starts a job even while an older one is still running.
		resetAndRegister(token, true, true, true);
	}

	// Update fail
	public void onUpdateFailed() {
		finishRegistration(false);
	}

	// Update success
	public void onUpdateSuccess(String token) {
		Timber.tag("FCM").d("update success for token %s", token);
		tokenStorage.setSentPushToken(token);
		finishRegistration(true);
	}

	// Request push token update from provider
	public void requestUpdate() {
		Timber.tag("FCM").d("requested update");
		// Example: a success at elapsed 1,000,000 ms and a call at 1,900,000 give a 900,000 ms
		// gap, below 1,200,000, so nothing happens.
		if (lastRegisterTime == 0 || (SystemClock.elapsedRealtime() - lastRegisterTime) > registerIntervalMillis) {
			resetAndRegister(null, false, false, false);
		}
	}

	// Try register token if needed
	public void scheduleRegistrationIfNeeded() {
		registerPushToken(null, false, false, false);
	}
}
