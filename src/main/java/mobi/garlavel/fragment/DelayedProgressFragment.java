/*
 * Progress dialog that can stay hidden for a while after being shown. showDelayed stores the delay
 * and shows the dialog. onCreateDialog hides the window's decor view and posts a runnable that
 * makes it visible after the delay. onDestroyView drops a reveal that is still pending, so a short
 * task never flashes the dialog.
 */
package mobi.garlavel.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import handlers.MainThreadHandler;

import co.milavia.bricks.tasks.TaskGroup;

public class DelayedProgressFragment extends IndeterminateProgressFragment {

    private final MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper());
    /**
     * 0 means show at once. The delay is not saved, so a dialog recreated from saved state appears
     * without delay; one kept over a configuration change (bound to tasks) waits it again.
     */
    private long delayMillis = 0L;
    private Runnable pendingRunnable;

    /**
     * The handler belongs to this instance, so clearing all of its posts only removes this
     * fragment's reveal.
     */
    private void cancelPending() {
        if (pendingRunnable != null) {
            handler.removeCallbacksAndMessages(null);
            pendingRunnable = null;
        }
    }

    public static DelayedProgressFragment newInstance(@NonNull final TaskGroup taskGroup, final boolean canCancel, final String... privateTags) {
        DelayedProgressFragment fragment = new DelayedProgressFragment();
        fragment.init(taskGroup, canCancel, false, privateTags);
        return fragment;
    }

    /**
     * Builds a dialog with canCancel false.
     */
    public static DelayedProgressFragment newInstance(@NonNull final TaskGroup taskGroup, final String... privateTags) {
        return newInstance(taskGroup, false, privateTags);
    }

    /**
     * The delay must be stored before show, since onCreateDialog reads it. With 500, the decor is
     * hidden and becomes visible 500 ms later unless the view is destroyed first.
     */
    public void showDelayed(@NonNull FragmentManager manager, String tag, long delayMillis) {
        this.delayMillis = delayMillis;
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog res = super.onCreateDialog(savedInstanceState);
        if (delayMillis != 0) {
            View decor = res.getWindow().getDecorView();
            // With no decor view, no delay is applied and the dialog shows at once.
            if (decor != null) {
                // Keep the dialog hidden until the delay has passed
                decor.setVisibility(View.GONE);
                // Any earlier reveal is dropped first, so at most one is pending.
                cancelPending();
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the reference lets a later cancelPending skip the removal.
                        pendingRunnable = null;
                        decor.setVisibility(View.VISIBLE);
                    }
                };
                handler.postDelayed(pendingRunnable, delayMillis);
            }
        }
        return res;
    }

    @Override
    public void onDestroyView() {
        cancelPending();
        super.onDestroyView();
    }
}
