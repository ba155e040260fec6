/*
 * Feeds one fixed backend JSON through the settings parser and the app settings manager, merged
 * over the feature presets, then reads the settings through three feature criteria. A new features
 * helper is made before each test, so no merged values carry over between tests. apply builds the
 * two providers, takes the first merged snapshot and copies the merged raw values into two typed
 * settings. Criteria built after apply read those copied values.
 */
package mobi.garlavel.app.settings.backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.milavia.app_settings.AppSettingsManager;
import co.milavia.app_settings.analytics.AppSettingsAnalytics;
import co.milavia.app_settings.entities.LeveledSnapshot;
import co.milavia.app_settings.entities.RawAppSettingsSnapshot;
import co.milavia.app_settings.merge.DefaultAppSettingsSnapshotMerger;
import co.milavia.app_settings.snapshot.SettingsSnapshotProvider;
import co.milavia.app_settings.snapshot.backend.BackendSettingsSnapshotProvider;
import co.milavia.app_settings.snapshot.backend.RequestProvider;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting;
import mobi.garlavel.comments.CommentEditCriterion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import subscription.PaidSubscriptionCriterion;

/**
 * The backend's feature settings over the app's presets: what the server switches takes effect, a value of the
 * wrong type keeps the preset.
 */
@RunWith(RobolectricTestRunner.class)
public class GarlaVelAppSettingsParserTest {
    /**
     * The analytics hooks do nothing and unknown-setting tracking is off, so the unknown feature
     * in the JSON is only required not to break parsing.
     */
    private final AppSettingsAnalytics analytics = new AppSettingsAnalytics() {
        @Override
        public void onGotUnknownSettings(RawAppSettingsSnapshot settings) {
        }

        @Override
        public void onReceivedSnapshots(List<LeveledSnapshot> snapshots) {
        }

        @Override
        public boolean unknownSettingsTrackingEnabled() {
            return false;
        }
    };
    private GarlaVelAppFeaturesHelper features;

    @Before
    public void setUp() {
        features = new GarlaVelAppFeaturesHelper();
    }

    @Test
    public void theServersFeatureSwitchesTakeEffect() {
        // The request ignores its force argument and always emits this one JSON string. It turns
        // comment-edit disabling on and enables the paid subscription with a boolean badge and a
        // string no_ads. It also adds one feature that is no app setting.
        apply(force -> Observable.just("{\"experiments\":{},\"features\":{"
                + "\"disable_editing_comments\":{\"internal_params\":{\"is_enabled\":true}},"
                + "\"paid_subscription_android\":{\"params\":{\"experiment_enabled\":true,\"badge\":true,\"no_ads\":\"yes\"},"
                + "\"internal_params\":{\"is_enabled\":true}},"
                + "\"not_an_app_setting\":{\"params\":{\"x\":1}}}}"));

        assertFalse(new CommentEditCriterion(features).isCommentEditingEnabled());
        PaidSubscriptionCriterion subscription = new PaidSubscriptionCriterion(features);
        assertTrue(subscription.isBadgeAvailable());
        assertFalse("a string is no boolean: the preset stays", subscription.isAdsEnabled());
    }

    /** Presets first, the backend's answer over them; then the settings read here take the merged values. */
    private void apply(RequestProvider backend) {
        GarlaVelAppSettingsParser parser = new GarlaVelAppSettingsParser(features, analytics, new Gson(),
                GarlaVelAppSettingsParser.FEATURES_SELECTOR);
        // Key 0 holds the presets and key 1 the backend provider.
        Map<Integer, SettingsSnapshotProvider> providers = Map.of(
                0, features.getDefaultSnapshotProvider(),
                1, new BackendSettingsSnapshotProvider(backend, parser));
        // Passing true and taking blockingFirst gives the first merged snapshot synchronously on
        // this thread.
        RawAppSettingsSnapshot merged = new AppSettingsManager(providers, new DefaultAppSettingsSnapshotMerger(), analytics)
                .getAppSettings(true).blockingFirst();
        // Only these two settings receive the merged values; a test reading another criterion
        // would need its setting added here, or it keeps its unmerged state.
        for (GarlaVelTypedAppSetting setting : List.of(features.getDisableEditingComments(), features.getPaidSubscriptionParams())) {
            setting.setRawAppSetting(merged.getAppSettings().get(setting.getName()));
        }
    }
}
