package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.gnext.x.R;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import co.milavia.app_settings.entities.RawAppSetting;
import co.milavia.app_settings.entities.RawAppSettingsSnapshot;
import co.milavia.auth.rest.content.AccessToken;
import co.milavia.auth.type.AuthSystem;
import co.milavia.bricks.art.drawable.SlicedDrawable;

import garlavel.backend.BackendServer;
import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage;
import mobi.garlavel.di.Injector;
import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.international.domain.RegionCode;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.gson.GsonFactoryKt;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The start, as a device runs it: GarlaVelApplication, then the launcher SplashActivity, which hands over to
 * MenuActivity with the featured feed, its items from the backend stand-in (stubs/server) on this machine.
 * Prints what the screen shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartApplication.class)
public class StartTest {

    static BackendServer server;

    /** The app's own Application; the API endpoint setting points at the stand-in before it starts. */
    public static class StartApplication extends GarlaVelApplication {
        /** The returning user, a seed user of the stand-in. */
        protected String user() {
            return "carol";
        }

        @Override
        public void onCreate() {
            server();
            // the device's id, which a device always has and Robolectric's settings lack
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e5c0ffee0d00d");
            getSharedPreferences(getPackageName().replace('.', '_'), MODE_PRIVATE).edit()
                    .putString("prefs.debug_panel.api_endpoint", server.baseUrl())
                    .putString("prefs.debug_panel.chat_endpoint", server.chatUrl())   // and the chat socket's server
                    // a returning user, who has been through the onboarding
                    .putBoolean("PREF_NEW_USER_CLASSIFIER_SHOWED", true).putBoolean("PREF_NEW_USER_AGE_CHOICE_SHOWED", true)
                    .putBoolean("PREF_NEW_USER_GENDER_CHOICE_SHOWED", true)
                    .putBoolean("pref.intro.was.shown", true)   // and the gallery's swipe intro
                    .putBoolean("mobi.garlavel.app.Prefs.ONBOARDING_AGE_CHOICE_2_IS_COMPLETED", true)
                    .putBoolean("mobi.garlavel.app.Prefs.USER_INTERESTS_WAS_SHOWN", true).commit();
            // a signed-in user: without a session the app signs its requests with the client credentials of the
            // native secrets library, which doesn't load on this JVM (see the README)
            String token = signIn(user() + "@example.com", user() + "-password");
            // kept as the sign-in keeps it (CommonLoginActions): the token and the account, in the app's session storage
            new AuthSessionManager(this).getAuthSession().setSession(account(token), new AccessToken(token, 3600), AuthSystem.EMAIL.toRegType());
            acceptPrivacy(token);   // who has answered the privacy (GDPR) consent before
            // and whose device keeps the region it was identified in (the stand-in's geo-IP answer): a region identified
            // anew during the start resets the app settings already applied and asks for them again
            Prefs prefs = Prefs.createStaticInstance(this, GsonFactoryKt.createGson());
            prefs.init(this).blockingAwait();
            prefs.putObject(Prefs.PREF_REGION, new Region(RegionCode.USA));
            WorkManagerImpl.setDelegate(null);   // a former test's application set WorkManager up in this JVM
            createProviders(this);
            super.onCreate();
        }
    }

    /** The stand-in, started on first use. */
    public static BackendServer server() {
        try {
            if (server == null) server = BackendServer.start(0, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Experiments at this variant that the stand-in sets up and that an earlier session of the app has received: they wait
     * in the app's experiments storage as its pending update, which the start applies whether the stand-in's answer comes
     * before the splash's swap timeout or after it. Call before the application's super.onCreate().
     */
    static void receivedExperiments(Application app, String variant, String... names) {
        List<RawAppSetting> settings = new ArrayList<>();
        for (String name : names) {
            server().experiment(name, variant);
            settings.add(new RawAppSetting(name, new HashMap<>(Map.of("id", variant)), new HashMap<>(Map.of("is_enabled", true))));
        }
        received(app, GarlaVelAppSettingsStorage.EXPERIMENTS_PREFIX, settings);
    }

    /**
     * Features on, as the stand-in gives them, that an earlier session of the app has received: as with received
     * experiments, the start applies them whether the stand-in's answer comes before the splash's swap timeout or after it.
     * Call before the application's super.onCreate().
     */
    static void receivedFeatures(Application app, String... names) {
        List<RawAppSetting> settings = new ArrayList<>();
        for (String name : names) settings.add(new RawAppSetting(name, new HashMap<>(), new HashMap<>(Map.of("is_enabled", true))));
        received(app, GarlaVelAppSettingsStorage.FEATURES_PREFIX, settings);
    }

    private static void received(Application app, String prefix, List<RawAppSetting> settings) {
        Prefs prefs = Prefs.createStaticInstance(app, GsonFactoryKt.createGson());
        prefs.init(app).blockingAwait();
        new GarlaVelAppSettingsStorage(prefix, prefs).putUpdated(new RawAppSettingsSnapshot(settings));
    }

    /** A token from the stand-in's oauth/token, as the e-mail sign-in gets it. */
    public static String signIn(String email, String password) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "oauth/token").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            post.getOutputStream().write(("grant_type=password&username=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader answer = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(answer).getAsJsonObject().get("access_token").getAsString();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in account, as the stand-in's GET account answers it. */
    static User account(String token) {
        try {
            HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "account").openConnection();
            get.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStreamReader answer = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
                return GsonFactoryKt.createGson().fromJson(JsonParser.parseReader(answer).getAsJsonObject().get("data"), User.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's earlier answer to the privacy consent, on the stand-in (PUT app/privacy). */
    static void acceptPrivacy(String token) {
        try {
            HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "app/privacy").openConnection();
            put.setRequestMethod("PUT");
            put.setRequestProperty("Authorization", "Bearer " + token);
            if (put.getResponseCode() / 100 != 2) throw new IOException("app/privacy: " + put.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A former test's graph (AppGraph's) stays in the app's graph holder, which this start's application would take for its own;
     * so does its GarlaVelRestRequest (the REST groups' instance), whose client calls the former test's stopped stand-in,
     * and so does the process lifecycle, with its activities and observers.
     */
    @BeforeClass
    public static void forgetFormerGraph() throws ReflectiveOperationException {
        newProcessLifecycle();
        Field graph = Injector.class.getDeclaredField("instance");
        graph.setAccessible(true);
        graph.set(null, null);
        Field rest = GarlaVelRestRequest.class.getDeclaredField("instance");
        rest.setAccessible(true);
        rest.set(null, null);
    }

    /**
     * The content providers that the app's manifest declares, made as the system makes them before the application's
     * onCreate (Robolectric makes none): lifecycle-process's starts the process lifecycle (ProcessLifecycleOwner),
     * facebook-core's initializes the Facebook SDK.
     */
    static void createProviders(Application app) {
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance()).attachInfo(app, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The process lifecycle (one a JVM) as a new process has it, before its application is made: a former test's app
     * left its activities counted as started and its observers registered there.
     */
    static void newProcessLifecycle() {
        LifecycleOwner process = ProcessLifecycleOwner.get();
        Map<String, Object> fresh = Map.of("mStartedCounter", 0, "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true,
                "mRegistry", new LifecycleRegistry(process));
        try {
            for (Map.Entry<String, Object> value : fresh.entrySet()) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(value.getKey());
                field.setAccessible(true);
                field.set(process, value.getValue());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The test's windows go as a destroyed activity's do (the tests never destroy theirs): otherwise a late answer of
     * this test's work lays one out in the next test's set-up, before its application exists, and the layout
     * listeners the screens keep while shown (KeyboardController's) fail there.
     */
    public static void closeWindows() {
        WindowManager windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) windows.removeViewImmediate(window);
    }

    @After
    public void windowsGo() {
        closeWindows();
    }

    @AfterClass
    public static void stopServer() {
        newProcessLifecycle();   // the tests that follow, on the plain Application, find it as a new process has it
        if (server != null) server.close();
        server = null;
    }

    @Test
    public void splashHandsOverToTheFeaturedFeed() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue("the splash starts the next screen", next != null);
        System.out.println("splash started: " + next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        boolean featured = false;
        TextView author = null;
        for (int i = 0; i < 100 && (!featured || author == null); i++) {
            idle();
            featured = shows(menu.getSupportFragmentManager(), FeaturedFragment.class);
            author = menu.findViewById(R.id.authorNick);
        }
        System.out.println("--- the screen (MenuActivity) ---");
        print(menu.getWindow().getDecorView(), "");
        assertTrue("the menu shows the featured feed", featured);
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        assertEquals("the stand-in's five featured items", 5, pager.getAdapter().getItemCount());
        assertEquals("the first page shows its author", "alice", author.getText().toString());
        ImageView avatar = menu.findViewById(R.id.creatorAvatar);
        for (int i = 0; i < 100 && avatar.getDrawable() == null; i++) idle();
        assertNotNull("her avatar, the stand-in's picture, shows", avatar.getDrawable());
        SlicedDrawable picture = picture(pager, 0);
        assertNotNull("her post's picture shows on the page", picture);
        assertEquals("decoded from the stand-in's picture of the post's size", GalleryTapsTest.featuredShown(menu).getCurrentContent().getWidth(),
                picture.getIntrinsicWidth());
        // the app shown, its process lifecycle starts (ApplicationController.onAppVisible): the time zone goes to the stand-in
        List<WorkInfo> timezone = List.of();
        for (int i = 0; i < 100 && timezone.isEmpty(); i++) {
            idle();
            timezone = WorkManager.getInstance(menu).getWorkInfosForUniqueWork("SendTimezoneWork").get();
        }
        assertEquals("the start sends the time zone", 1, timezone.size());
    }

    public static void idle() throws InterruptedException {
        // the screen's timers run on the main looper's clock, the startups on their own threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);   // and the background threads real time, also on a loaded machine
    }

    /** The picture a gallery page shows once its content is fetched and decoded; null while it shows none. */
    static SlicedDrawable picture(RecyclerView pager, int position) throws InterruptedException {
        ImageView image = null;
        for (int i = 0; i < 100 && !(image != null && image.isShown() && image.getDrawable() != null); i++) {
            idle();
            RecyclerView.ViewHolder page = pager.findViewHolderForAdapterPosition(position);
            image = page == null ? null : page.itemView.findViewById(R.id.image);
        }
        return image != null && image.isShown() && image.getDrawable() instanceof SlicedDrawable ? (SlicedDrawable) image.getDrawable() : null;
    }

    static boolean shows(FragmentManager fragments, Class<?> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() || shows(fragment.getChildFragmentManager(), type)) return true;
        }
        return false;
    }

    /** The visible views, one a line, with their id names and texts. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? " #" + safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String items = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? " (" + ((RecyclerView) view).getAdapter().getItemCount() + " items)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + items);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
