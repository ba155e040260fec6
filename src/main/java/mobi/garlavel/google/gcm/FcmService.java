package mobi.garlavel.google.gcm;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import mobi.garlavel.di.Injector;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.push.register.PushRegisterManager;

/**
 * Receives Firebase Messaging pushes and token changes. Push data goes to the push handler, a new
 * token to the push registration.
 */
public class FcmService extends FirebaseMessagingService {

	@Inject
	PushNotificationHandler mPushNotificationHandler;

	@Inject
	PushRegisterManager mPushRegisterManager;

	@Override
	public void onCreate() {
		super.onCreate();
		Injector.getAppComponent().inject(this);
	}

	@Override
	public void onMessageReceived(@NonNull RemoteMessage message) {
		// The handlers write the resolved push cause into the map, so they get a mutable copy.
		Map<String, String> data = new HashMap<>(message.getData());
		mPushNotificationHandler.handlePushMessage(data, false);
	}

	@Override
	public void onNewToken(@NonNull String token) {
		mPushRegisterManager.onNewToken(token);
	}
}
