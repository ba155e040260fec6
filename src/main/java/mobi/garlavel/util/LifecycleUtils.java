/*
 * Registers and removes lifecycle observers on the main thread in two ways. addObserver and
 * removeObserver must be called on the main thread and assert this, yet still post the change to a
 * later main-loop turn. The OnMainThread variants may be called from any thread: they act at once
 * when already on the main thread and post otherwise. Each path ends in a one-line private helper
 * that calls the Lifecycle directly.
 */
package mobi.garlavel.util;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.utils.ThreadsUtils;

public class LifecycleUtils {

	private LifecycleUtils() {
	}

	@MainThread
	@SuppressWarnings("FutureReturnValueIgnored")
	public static void addObserver(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		// The check compares loopers; because the work is posted afterwards, the observer is not
		// yet added when this method returns.
		Assert.assertTrue("Cannot invoke addObserver on a background thread",
				Looper.getMainLooper() == Looper.myLooper());
		ThreadsUtils.postOnMainThread(() -> doAddObserver(lifecycle, lifecycleObserver));
	}

	@SuppressWarnings("FutureReturnValueIgnored")
	public static void addObserverOnMainThread(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		// On the main looper the observer is added inline, before this method returns.
		if (Looper.getMainLooper().equals(Looper.myLooper())) {
			doAddObserverOnMain(lifecycle, lifecycleObserver);
		} else {
			ThreadsUtils.postOnMainThread(() -> doAddObserverOnMain(lifecycle, lifecycleObserver));
		}
	}

	@MainThread
	private static void doAddObserver(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		lifecycle.addObserver(lifecycleObserver);
	}

	@MainThread
	private static void doAddObserverOnMain(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		lifecycle.addObserver(lifecycleObserver);
	}

	@MainThread
	private static void doRemoveObserver(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		lifecycle.removeObserver(lifecycleObserver);
	}

	@MainThread
	private static void doRemoveObserverOnMain(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		lifecycle.removeObserver(lifecycleObserver);
	}

	@MainThread
	public static void removeObserver(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		// Uses the same looper check as addObserver, and the removal likewise happens only after
		// this call returns.
		Assert.assertTrue("Cannot invoke addObserver on a background thread",
				Looper.getMainLooper() == Looper.myLooper());
		ThreadsUtils.postOnMainThread(() -> doRemoveObserver(lifecycle, lifecycleObserver));
	}

	@SuppressWarnings("FutureReturnValueIgnored")
	public static void removeObserverOnMainThread(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
		// From a background thread the removal is queued, so callbacks may still arrive until the
		// posted task runs.
		if (Looper.getMainLooper().equals(Looper.myLooper())) {
			doRemoveObserverOnMain(lifecycle, lifecycleObserver);
		} else {
			ThreadsUtils.postOnMainThread(() -> doRemoveObserverOnMain(lifecycle, lifecycleObserver));
		}
	}
}
