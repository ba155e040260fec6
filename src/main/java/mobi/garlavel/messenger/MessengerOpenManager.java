/*
 * Tracks whether the user is inside the messenger and notifies listeners when that changes. After
 * init, activity callbacks attach a shared FragmentCallbacks to each host activity's fragment
 * manager. A resumed IMessengerFragment marks the messenger open. A resumed other BaseFragment, a
 * resumed non-host activity, or the stopping of the application Lifecycle marks it closed. Every
 * path goes through dispatchOpenState, which notifies only on a real change.
 */
package mobi.garlavel.messenger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import co.milavia.bricks.extras.activity.SimpleActivityLifecycleCallback;
import co.milavia.bricks.extras.fragment.BaseFragment;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.di.Injector;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.permission.PermissionActivity;
import mobi.garlavel.splash.StartActivity;
import mobi.garlavel.util.LifecycleUtils;

@Singleton
public class MessengerOpenManager {

    private final Application application;
    private final Lifecycle lifecycle;
    private final Set<MessengerOpenListener> listeners = new ArraySet<>();

    /**
     * Starts false, so the first open event after construction always notifies listeners.
     */
    private boolean opened;
    private final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks();

    @Inject
    public MessengerOpenManager(Application application, @Named("application") Lifecycle lifecycle) {
        this.application = application;
        this.lifecycle = lifecycle;
    }

    private boolean isMessengerHost(Activity activity) {
        // Host activities must be FragmentActivity subclasses, because the callbacks cast them.
        return activity instanceof MenuActivity || activity instanceof MessengerBaseActivity || activity instanceof PermissionActivity;
    }

    private void dispatchOpenState(boolean opened) {
        // Repeats are dropped. For example, when two messenger fragments resume in turn, the
        // second call finds opened already true and notifies no one.
        if (this.opened != opened) {
            this.opened = opened;
            // Iterates over a copy, so a listener may add or remove listeners inside its callback
            // without disturbing this loop.
            for (MessengerOpenListener listener : new ArraySet<>(listeners)) {
                if (opened) {
                    listener.onMessengerOpened();
                } else {
                    listener.onMessengerLeaved();
                }
            }
        }
    }

    public void addListener(MessengerOpenListener listener) {
        listeners.add(listener);
    }

    /**
     * Nothing is tracked until this runs; activities created earlier never get the fragment
     * callbacks.
     */
    public void init() {
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        LifecycleUtils.addObserver(lifecycle, new ProcessLifecycleObserver());
    }

    public void removeListener(MessengerOpenListener listener) {
        listeners.remove(listener);
    }

    private class ActivityCallbacks extends SimpleActivityLifecycleCallback {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The false flag limits tracking to fragments added directly to this manager, so child
            // fragments are not reported.
            if (isMessengerHost(activity)) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (isMessengerHost(activity)) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // A resuming StartActivity leaves the state alone; any other non-host activity counts
            // as leaving.
            if (!(activity instanceof StartActivity) && !isMessengerHost(activity)) {
                dispatchOpenState(false);
            }
        }
    }

    class ProcessLifecycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // When the injected application Lifecycle stops, the state closes no matter which
            // fragment resumed last.
            dispatchOpenState(false);
        }
    }

    private class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            final FragmentActivity activity = f.getActivity();
            if (f instanceof IMessengerFragment) {
                dispatchOpenState(true);
            } else if (f instanceof BaseFragment) {
                // A non-messenger BaseFragment resuming in MenuActivity while the menu controller
                // reports mid-navigation is ignored. In any other activity, or outside navigation,
                // it closes the messenger. Fragments of neither kind change nothing.
                if (!(activity instanceof MenuActivity) || !Injector.getActivityComponent(activity).getMenuController().inTheMiddleOfNavigation()) {
                    dispatchOpenState(false);
                }
            }
        }
    }
}
