/*
 * Checks that a progress dialog fragment bound to a task group dismisses itself when the tasks
 * finish, even after its activity is recreated. OneTask is a minimal TaskGroup: isRunning answers
 * every name with one flag, and finish() clears that flag and notifies the registered listeners.
 * The test shows the dialog, recreates the activity, finishes the task and expects the tagged
 * fragment to be gone.
 */
package mobi.garlavel.fragment;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import co.milavia.bricks.tasks.TaskGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The progress dialog bound to tasks: it closes once they finish, also after the screen is recreated. */
@RunWith(RobolectricTestRunner.class)
public class IndeterminateProgressFragmentTest {

    /** One task named "upload", running until finish(). */
    private static final class OneTask implements TaskGroup {
        /**
         * Returned by isRunning whatever names are passed.
         */
        boolean running = true;
        /**
         * Holds whatever listeners the dialog registers; after recreation the restored fragment
         * must add its own for finish() to reach it.
         */
        final List<Listener> listeners = new ArrayList<>();

        @Override public boolean isRunning(String... names) { return running; }
        @Override public void cancel(String... names) { }
        @Override public void addListener(Listener listener) { listeners.add(listener); }
        @Override public void removeListener(Listener listener) { listeners.remove(listener); }

        void finish() {
            running = false;
            // Iterates over a copy, so a listener that removes itself inside onTaskFinished does
            // not throw ConcurrentModificationException.
            for (Listener listener : new ArrayList<>(listeners)) listener.onTaskFinished("upload");
        }
    }

    @Test
    public void aDialogBoundToTasksClosesWhenTheyFinishAfterARotation() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        OneTask tasks = new OneTask();
        IndeterminateProgressFragment.newInstance(tasks, false, "upload").show(screen.get().getSupportFragmentManager(), "dialog.loading");
        ShadowLooper.idleMainLooper();
        // Recreation destroys the first fragment instance and restores a new one from saved state;
        // the assertion holds only if that restored instance is bound to the same tasks.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        tasks.finish();
        ShadowLooper.idleMainLooper();
        assertNull("the recreated dialog closes with its tasks", screen.get().getSupportFragmentManager().findFragmentByTag("dialog.loading"));
    }
}
