/*
 * Shows the abuse dialog in a Robolectric activity and drives its list. show() builds the activity
 * and attaches a listener that records each report as "id:reasonName" in the shared reports list.
 * It returns the AlertDialog once pending fragment transactions and main-looper tasks have run.
 * The two tests click list rows by position, then check the recorded reports and whether the
 * dialog still shows.
 */
package mobi.garlavel.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The report-abuse dialog: its reasons come from the app's resources, a tap reports the item. */
@RunWith(RobolectricTestRunner.class)
public class AbuseBottomSheetDialogTest {
    /**
     * Filled only by the listener set in show(); JUnit creates a new instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> reports = new ArrayList<>();

    private AlertDialog show(String itemId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // AppCompat's AlertDialog needs an AppCompat theme, so the theme is set before the dialog
        // is created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AbuseBottomSheetDialog dialog = AbuseBottomSheetDialog.newInstance(itemId);
        dialog.setListener((id, reason) -> reports.add(id + ":" + AbuseBottomSheetDialog.getReasonName(reason)));
        dialog.show(activity.getSupportFragmentManager(), "abuse");
        // Runs the show() transaction now, so getDialog() below returns the created dialog instead
        // of null.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void tappingAReasonReportsTheItemAndCloses() {
        AlertDialog dialog = show("post42");
        ListView list = dialog.getListView();
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Spam", list.getAdapter().getItem(2));
        // Position 2 is passed as both the adapter position and the row id, so the listener gets
        // the third reason; with reason name "spam" the recorded entry becomes "post42:spam".
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("post42:spam"), reports);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theCloseItemReportsNothing() {
        AlertDialog dialog = show("post42");
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        // Row 11 is the last of the 12 rows counted in the other test; clicking it must close the
        // dialog without calling the listener.
        list.performItemClick(list.getAdapter().getView(11, null, list), 11, 11);
        ShadowLooper.idleMainLooper();
        assertTrue(reports.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
