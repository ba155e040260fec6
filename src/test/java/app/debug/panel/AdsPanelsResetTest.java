/*
 * A smoke test that builds four ads debug panels with their managers and calls reset on each. It
 * has no assertions, so it passes exactly when no constructor or reset throws.
 */
package app.debug.panel;

import adsdebug.AdsDebugPanelManager;
import adsdebug.AdsManager;
import adsdebug.AdsTestModeManager;

import com.google.gson.Gson;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.debugpanel.InstantProductParamsController;
import mobi.garlavel.debugpanel.ads.DebugMopubManager;
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController;
import mobi.garlavel.debugpanel.ads.TestModeChangeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reset on the ads debug panels completes, as it does on the other debug panels.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPanelsResetTest {
    /**
     * One disable-state controller is shared by three of the panels, since this single field is
     * passed to each of their constructors.
     */
    private final DisableAdsPanelStateController disableState = new DisableAdsPanelStateController(new DebugMopubManager());

    @Test
    public void adsPanelsResetComplete() {
        new AdsDebugPanelLauncher(new AdsDebugPanelManager(), disableState).reset();
        new AdsManagerPanel(new AdsManager()).reset();
        new AdsTestModePanel(new AdsTestModeManager(RuntimeEnvironment.getApplication()), new TestModeChangeController(), disableState).reset();
        // The preferences object is created statically over the Robolectric application with a
        // plain Gson before the controller that reads it is built.
        new InstantProductParamsPanel(new InstantProductParamsController(Prefs.createStaticInstance(RuntimeEnvironment.getApplication(), new Gson())), disableState).reset();
    }
}
