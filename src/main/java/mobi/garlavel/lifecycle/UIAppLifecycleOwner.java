/*
 * Drives an app-wide lifecycle from activity creation and destruction plus ProcessLifecycleOwner.
 * The first created activity moves the registry to CREATED, and process start, resume, pause and
 * stop events are forwarded into it. Once no activities remain and the process has stopped, a
 * main-thread task emits ON_DESTROY and swaps in a fresh registry. The activity callbacks, the
 * registry's own stop observer and that task share the activity count and flags. Every registry
 * event is also pushed to subscribers through a subject, and init must run before getLifecycle
 * returns anything but null.
 */
package mobi.garlavel.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import co.milavia.bricks.extras.activity.SimpleActivityLifecycleCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

/**
 * A UI-specific app lifecycle owner. <br/>
 * Unlike {@link ProcessLifecycleOwner}, it doesn't move its lifecycle to created until the first
 * {@link Activity#onCreate(Bundle)} is called.<br/>
 * When the last activity is destroyed, this owner waits ({@link #STOP_DELAY_MS}) or until it
 * receives {@link DefaultLifecycleObserver#onStop(LifecycleOwner)} before it emits
 * {@link DefaultLifecycleObserver#onDestroy(LifecycleOwner)} event. After the lifecycle is
 * destroyed, it recreates its lifecycle registry and continues.
 */
public class UIAppLifecycleOwner implements LifecycleOwner {

    /**
     * Grace period of 1000 ms between the last activity being destroyed and ON_DESTROY, used only
     * when the process is already stopped at that moment.
     */
    private static final long STOP_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(1000);

    private final Application application;
    private final ProcessLifecycleObserver processObserver = new ProcessLifecycleObserver();
    private final ActivityCallbacks activityCallbacks = new ActivityCallbacks();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DelayedStopTask delayedStopTask = new DelayedStopTask();
    /**
     * A BehaviorSubject replays the most recent event to each new subscriber, e.g. a subscriber
     * added while the app is resumed first receives ON_RESUME.
     */
    private final BehaviorSubject<Lifecycle.Event> eventSubject = BehaviorSubject.create();
    private final DefaultLifecycleObserver outerObserver = new OuterLifecycleObserversNotifier();

    /**
     * Replaced after each ON_DESTROY and null until init runs, so getLifecycle can hand out
     * different instances over time.
     */
    private LifecycleRegistry registry;
    private int activityCount;
    /**
     * Set when the count drops to zero and cleared when an activity is created or the stop task
     * runs; the stop task destroys only while it is set.
     */
    private boolean inBackground;
    private boolean initialized;

    public UIAppLifecycleOwner(Application application) {
        this.application = application;
    }

    private LifecycleRegistry createLifecycleRegistry() {
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        // Added before outerObserver, so on ON_STOP it runs first, but it only posts the task;
        // outer observers therefore see ON_STOP before the task emits ON_DESTROY.
        lifecycleRegistry.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                // Covers a last activity that went away while the process was still started: the
                // destroy follows as soon as the process stops, with no extra delay.
                if (UIAppLifecycleOwner.this.inBackground) {
                    mainHandler.removeCallbacks(delayedStopTask);
                    mainHandler.post(delayedStopTask);
                }
            }
        });
        lifecycleRegistry.addObserver(outerObserver);
        return lifecycleRegistry;
    }

    private void dispatchEvent(DefaultLifecycleObserver observer, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                observer.onCreate(this);
                break;
            case ON_START:
                observer.onStart(this);
                break;
            case ON_RESUME:
                observer.onResume(this);
                break;
            case ON_PAUSE:
                observer.onPause(this);
                break;
            case ON_STOP:
                observer.onStop(this);
                break;
            case ON_DESTROY:
                observer.onDestroy(this);
                break;
        }
    }

    private void dispatchEventChecked(DefaultLifecycleObserver observer, Lifecycle.Event event) throws Exception {
        dispatchEvent(observer, event);
    }

    private void onActivityAttached() {
        inBackground = false;
        // Post-increment tests the old count, so only the 0 to 1 transition cancels a pending
        // destroy and moves the registry to CREATED.
        if (activityCount++ == 0) {
            mainHandler.removeCallbacks(delayedStopTask);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    private void onActivityDetached() {
        // Post-decrement means only the 1 to 0 transition acts. A pending task is always cancelled
        // first, so at most one is queued. The delay is armed only when the registry sits at
        // CREATED, e.g. after the process stopped; otherwise the stop observer posts the task when
        // ON_STOP arrives.
        if (activityCount-- == 1) {
            inBackground = true;
            mainHandler.removeCallbacks(delayedStopTask);
            if (registry.getCurrentState() == Lifecycle.State.CREATED) {
                mainHandler.postDelayed(delayedStopTask, STOP_DELAY_MS);
            }
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /**
     * Register activity lifecycle callback and process observer
     */
    public void init() {
        // Repeated calls return here, so callbacks and observers are registered once.
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(processObserver);
        registry = createLifecycleRegistry();
    }

    /**
     * Subscribe the observer to the events of this lifecycle
     */
    public Disposable subscribeOnLifecycleEvents(DefaultLifecycleObserver observer) {
        return eventSubject.subscribe(event -> dispatchEventChecked(observer, event));
    }

    /**
     * Reads the registry field at call time, so process events reach the replacement registry
     * after a reset.
     */
    private class ProcessLifecycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }

    }

    private class ActivityCallbacks extends SimpleActivityLifecycleCallback {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            onActivityAttached();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            onActivityDetached();
        }

    }

    private class DelayedStopTask implements Runnable {

        @Override
        public void run() {
            // Rechecks the state because an activity may have been created since the task was
            // posted; clearing inBackground stops a second run from destroying again.
            if (activityCount == 0 && inBackground) {
                inBackground = false;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                // The old registry is dropped once ON_DESTROY is delivered; the new one starts
                // INITIALIZED, so adding its observers dispatches nothing.
                registry.removeObserver(outerObserver);
                registry = createLifecycleRegistry();
            }
        }

    }

    private class OuterLifecycleObserversNotifier implements DefaultLifecycleObserver {

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            eventSubject.onNext(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            eventSubject.onNext(Lifecycle.Event.ON_DESTROY);
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            eventSubject.onNext(Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            eventSubject.onNext(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            eventSubject.onNext(Lifecycle.Event.ON_START);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            eventSubject.onNext(Lifecycle.Event.ON_STOP);
        }

    }
}
