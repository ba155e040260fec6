/*
 * Drives the profile wizard's cover page under Robolectric. It opens WizardActivity, finds the
 * CoverFragment and chooses the second source in its dialog, then taps the first cover in the
 * ChooseCoverActivity grid and hands that result back to the wizard. The outcome is checked on the
 * server by reading the account's cover_url until it names an uploaded file. Each asynchronous
 * step is a bounded loop around StartTest.idle, so a stalled step ends in a failed assertion
 * rather than a hang.
 */
package mobi.garlavel.profile.wizard.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.profile.editor.cover.ChooseCoverActivity;
import mobi.garlavel.profile.wizard.WizardActivity;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile wizard's cover page offers the app's ready covers: the choice opens ChooseCoverActivity, whose grid
 * shows the stand-in's covers; the tapped one becomes the user's cover on the stand-in.
 */
public class ChooseCoverTest extends StartedApp {

    @Test
    public void aReadyCoverBecomesTheCover() throws Exception {
        // a user whose number is verified, so the wizard starts at the avatar (the stand-in keeps no phones)
        AuthSessionManager.getSession().getUserInfo().phone = "+15550100";
        // the wizard as the sign-in starts it (ProfileStubAuthResultController)
        Intent wizardIntent = new Intent(RuntimeEnvironment.getApplication(), WizardActivity.class)
                .putExtra(WizardActivity.INTENT_EXTRA, Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), null));
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, wizardIntent).setup().get();
        CoverFragment page = null;
        // The cover page may appear only after queued work runs, so the fragment tree is searched
        // again after each idle, up to 50 times. If it never appears, page stays null and the
        // click below throws.
        for (int i = 0; i < 50 && page == null; i++) {
            StartTest.idle();
            page = find(wizard.getSupportFragmentManager());
        }
        page.requireView().findViewById(R.id.profileCover).performClick();
        StartTest.idle();
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("the covers are offered second", "Choose a ready cover", sources.getListView().getAdapter().getItem(1).toString());
        sources.getListView().performItemClick(null, 1, 1);
        StartTest.idle();
        // This keeps both the request code and the intent, which receiveResult needs later to
        // deliver the reply to the wizard.
        ShadowActivity.IntentForResult toCovers = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(ChooseCoverActivity.class.getName(), toCovers.intent.getComponent().getClassName());

        ChooseCoverActivity covers = Robolectric.buildActivity(ChooseCoverActivity.class, toCovers.intent).setup().get();
        RecyclerView grid = null;
        // The grid fills only after the covers load, so polling waits for both the view and at
        // least one laid-out child, up to 100 idles.
        for (int i = 0; i < 100 && (grid == null || grid.getChildCount() == 0); i++) {
            StartTest.idle();
            grid = covers.findViewById(R.id.content_recycler_view);
        }
        assertEquals("the stand-in's five covers", 5, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(covers).getResultCode());
        Intent chosen = shadowOf(covers).getResultIntent();

        // Robolectric does not pass results between activities by itself, so the cover screen's
        // own result intent is delivered to the wizard by hand.
        shadowOf(wizard).receiveResult(toCovers.intent, Activity.RESULT_OK, chosen);
        String cover = null;
        // The upload finishes asynchronously; a cover_url without "/files/" counts as not yet
        // updated and is polled again.
        for (int i = 0; i < 100 && (cover == null || !cover.contains("/files/")); i++) {
            StartTest.idle();
            cover = accountCover();
        }
        assertTrue("the chosen cover is uploaded as the user's cover: " + cover, cover.contains("/files/"));
    }

    /**
     * Searches depth first through each fragment and its child fragments. It returns the first
     * CoverFragment that already has a view, or null when none does yet.
     */
    private static CoverFragment find(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof CoverFragment && fragment.getView() != null) return (CoverFragment) fragment;
            CoverFragment inner = find(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static String accountCover() throws Exception {
        HttpURLConnection account = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                .getSharedPreferences("mobi_garlavel", 0).getString("prefs.debug_panel.api_endpoint", null) + "account").openConnection();
        account.setRequestProperty("Authorization", "Bearer " + AuthSessionManager.getInstance().getToken());
        return JsonParser.parseReader(new InputStreamReader(account.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("data").get("cover_url").getAsString();
    }
}
