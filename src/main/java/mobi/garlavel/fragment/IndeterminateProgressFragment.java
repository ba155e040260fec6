package mobi.garlavel.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import co.milavia.bricks.tasks.TaskGroup;

/**
 * A dialog with a spinning progress indicator, shown while something runs. It may be bound to
 * tasks of a task group by their names: it closes by itself once none of them runs any more, and
 * cancelling it (when it may be cancelled) cancels them. Back may be ignored altogether.
 */
public class IndeterminateProgressFragment extends DialogFragment {

    private static final String ARG_CAN_CANCEL = "ARG_CAN_CANCEL";
    private static final String ARG_IGNORE_BACK = "ARG_IGNORE_BACK";
    private static final String ARG_PRIVATE_TAGS = "ARG_PRIVATE_TAGS";

    @Nullable
    private TaskGroup taskGroup;

    private final TaskGroup.Listener taskListener = name -> dismissIfTasksFinished();

    /**
     * A dialog bound to no tasks. Null arguments count as false.
     */
    @NonNull
    public static IndeterminateProgressFragment instance(@Nullable Boolean ignoreBack, @Nullable Boolean canCancel) {
        IndeterminateProgressFragment fragment = new IndeterminateProgressFragment();
        fragment.init(null, Boolean.TRUE.equals(canCancel), Boolean.TRUE.equals(ignoreBack));
        return fragment;
    }

    /**
     * A dialog bound to the tasks of the group with these names.
     */
    @NonNull
    public static IndeterminateProgressFragment newInstance(@NonNull TaskGroup taskGroup, boolean canCancel, String... privateTags) {
        IndeterminateProgressFragment fragment = new IndeterminateProgressFragment();
        fragment.init(taskGroup, canCancel, false, privateTags);
        return fragment;
    }

    protected void init(@Nullable TaskGroup taskGroup, boolean canCancel, boolean ignoreBack, String... privateTags) {
        this.taskGroup = taskGroup;
        // The group can't be saved in the arguments: a bound dialog is kept over configuration changes instead.
        setRetainInstance(taskGroup != null);
        Bundle args = new Bundle();
        args.putBoolean(ARG_CAN_CANCEL, canCancel);
        args.putBoolean(ARG_IGNORE_BACK, ignoreBack);
        args.putStringArray(ARG_PRIVATE_TAGS, privateTags);
        setArguments(args);
        setCancelable(canCancel);
    }

    @NonNull
    private String[] getPrivateTags() {
        Bundle args = getArguments();
        String[] tags = args == null ? null : args.getStringArray(ARG_PRIVATE_TAGS);
        return tags == null ? new String[0] : tags;
    }

    private boolean getBooleanArgument(String key) {
        Bundle args = getArguments();
        return args != null && args.getBoolean(key, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        FrameLayout container = new FrameLayout(requireContext());
        ProgressBar progressBar = new ProgressBar(requireContext());
        progressBar.setIndeterminate(true);
        container.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(container);
        boolean canCancel = getBooleanArgument(ARG_CAN_CANCEL);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(canCancel);
        if (getBooleanArgument(ARG_IGNORE_BACK)) {
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (taskGroup != null) {
            taskGroup.addListener(taskListener);
            dismissIfTasksFinished();
        }
    }

    @Override
    public void onStop() {
        if (taskGroup != null) {
            taskGroup.removeListener(taskListener);
        }
        super.onStop();
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        String[] tags = getPrivateTags();
        if (taskGroup != null && tags.length > 0) {
            taskGroup.cancel(tags);
        }
        super.onCancel(dialog);
    }

    private void dismissIfTasksFinished() {
        String[] tags = getPrivateTags();
        if (taskGroup != null && tags.length > 0 && !taskGroup.isRunning(tags) && isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
