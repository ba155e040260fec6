package garlavel.backend;

import android.app.Application;
import android.content.Context;

import co.milavia.auth.rest.content.AccessToken;
import co.milavia.auth.type.AuthSystem;

import androidx.work.impl.WorkManagerImpl;

import co.milavia.start.Startup;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelApplication;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import mobi.garlavel.app.prefs.DefaultPrefs;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.start.forerunners.AppPrivacyHelperStartup;
import mobi.garlavel.app.start.forerunners.CacheStartup;
import mobi.garlavel.app.start.forerunners.PrefsStartup;
import mobi.garlavel.di.DIComponentFactory;
import mobi.garlavel.di.Injector;
import mobi.garlavel.di.component.AppComponent;
import mobi.garlavel.lifecycle.UIAppLifecycleOwner;
import mobi.garlavel.messenger2.socket.ChatSocketClient;
import mobi.garlavel.social.auth.login.util.CommonLoginActions;

import org.robolectric.RuntimeEnvironment;

import prefs.Preferences;

/**
 * The app's own Dagger graph, built as the app's Injector builds it, with the app's endpoint settings (SharedPreferences
 * "mobi_garlavel", as the debug panel writes them) pointing at a backend stand-in: requests go through the app's REST
 * client (Retrofit, the API interfaces, the OkHttp client and interceptors of OkHttpClientFactory). The app's screens
 * (activities and their fragments) that a test builds are injected from this graph, as the app's injector does it.
 */
public final class AppGraph {
    public final GarlaVelApplication app;
    public final AppComponent component;
    private final BackendServer server;
    private boolean injecting;

    public AppGraph(BackendServer server) throws Exception {
        Context host = RuntimeEnvironment.getApplication();
        app = new GarlaVelApplication() {
            {
                attachBaseContext(host);
            }

            @Override
            public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
                // the activities report to the host application: this graph's injector (di.ActivityInjector) registers here
                if (injecting) ((Application) host).registerActivityLifecycleCallbacks(callback);
            }
        };
        GarlaVelApplication.Companion.setInstance(app);
        WorkManagerImpl.setDelegate(null);   // a graph sets up WorkManager once a process; this test's graph is a new process
        // the app's graph holder (as di.Injector builds it); under test a new graph replaces a former test's
        injecting = true;
        Injector.init(app, new UIAppLifecycleOwner(app), new DIComponentFactory());
        injecting = false;
        component = Injector.getAppComponent();
        Gson gson = app.getDependencies().getGson();
        Preferences.createStaticInstance(app, gson);   // as AppDelegate.attach does
        DefaultPrefs.createStaticInstance(app, gson);
        // the forerunner startups the graph's objects read (the others, Firebase's among them, stop here)
        for (Startup forerunner : List.of(new PrefsStartup(app), new CacheStartup(app), new AppPrivacyHelperStartup(app))) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> forerunner.initialize(done));
        }
        Prefs.instance().putStringImmediately("prefs.debug_panel.api_endpoint", server.baseUrl());
        Prefs.instance().putStringImmediately(ChatSocketClient.PREFS_CHAT_ENDPOINT, server.chatUrl());
        // the REST groups (GarlaVelRestRequestRx.Users, .Search...) reach the API through these, as AppDelegate asks for them
        component.getGarlaVelRestRequest();
        component.getGarlaVelRestRequestRx();
        this.server = server;
    }

    /** An object of the graph, by the field of its provider in the Dagger-made component. */
    @SuppressWarnings("unchecked")
    public <T> T get(String providerField) throws ReflectiveOperationException {
        Field field = component.getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(component)).get();
    }

    /**
     * Signs in: a token from the stand-in's oauth/token (as StartTest gets it; the app's own token request signs with the
     * client credentials of the native secrets library, which doesn't load on this JVM), kept by the app's session setter.
     * The app's requests then carry "Bearer <token>".
     */
    public void signIn(String email, String password) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "oauth/token").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(("grant_type=password&username=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader answer = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            AccessToken token = component.getGson().fromJson(answer, AccessToken.class);
            CommonLoginActions.INSTANCE.setAuthInfo(component.getAuthSessionManager(), token, AuthSystem.EMAIL);
        }
    }
}
