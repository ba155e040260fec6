package mobi.garlavel.rest;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.note.controller.NoteController;

import errors.ErrorDelegate;

import mobi.garlavel.R;
import mobi.garlavel.rest.content.FunCorpRestError;

/**
 * Shows the user why a request failed: the server's error description, or a general message when
 * there is none or the network failed. By default the message is a snackbar on the target screen
 * (a fragment or an activity); with a coordinator id, on that view of the screen; with toasts, a
 * toast. An {@link ErrorDelegate} takes over the showing. One message at most per request: after
 * a message, further errors stay silent until {@link #prepare()} at the next request start.
 */
public class GarlaVelRestErrorReporter<T> {

    private final Context context;
    @Nullable
    private final ErrorDelegate errorDelegate;
    @IdRes
    private int coordinatorId;
    private boolean useToasts;
    private boolean reported;

    public GarlaVelRestErrorReporter(@NonNull Context context) {
        this(context, null, 0);
    }

    public GarlaVelRestErrorReporter(@NonNull Context context, @Nullable ErrorDelegate errorDelegate) {
        this(context, errorDelegate, 0);
    }

    public GarlaVelRestErrorReporter(@NonNull Context context, @IdRes int coordinatorId) {
        this(context, null, coordinatorId);
    }

    private GarlaVelRestErrorReporter(@NonNull Context context, @Nullable ErrorDelegate errorDelegate, @IdRes int coordinatorId) {
        this.context = context.getApplicationContext();
        this.errorDelegate = errorDelegate;
        this.coordinatorId = coordinatorId;
    }

    public void prepare() {
        reported = false;
    }

    public void useWithCoordinator(@IdRes int coordinatorId) {
        this.coordinatorId = coordinatorId;
        this.useToasts = false;
    }

    public void useToasts() {
        this.useToasts = true;
    }

    public void onHttpError(T target, int code, @Nullable FunCorpRestError error) {
        String message = error != null && !TextUtils.isEmpty(error.errorDescription)
                ? error.errorDescription
                : context.getString(R.string.error_webapps_general);
        show(target, message);
    }

    public void report(T target, @NonNull NetError netError) {
        show(target, context.getString(R.string.error_connection_general));
    }

    private void show(T target, @NonNull String message) {
        if (reported) {
            return;
        }
        reported = true;
        if (errorDelegate != null) {
            errorDelegate.showError(target, message);
            return;
        }
        if (useToasts) {
            NoteController.toasts().showNotification(context, message);
            return;
        }
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            if (fragment.getView() == null) {
                return;
            }
            View container = coordinatorId != 0 ? fragment.getView().findViewById(coordinatorId) : null;
            if (container != null) {
                NoteController.snacks().showNotification(container, message);
            } else {
                NoteController.snacks().showNotification(fragment, message);
            }
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            View container = coordinatorId != 0 ? activity.findViewById(coordinatorId) : null;
            if (container != null) {
                NoteController.snacks().showNotification(container, message);
            } else {
                NoteController.snacks().showNotification(activity, message);
            }
        } else {
            NoteController.toasts().showNotification(context, message);
        }
    }
}
