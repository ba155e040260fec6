package co.milavia.bricks.tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;

import java.util.concurrent.Executor;

/**
 * Work done off the main thread whose outcome is reported to a subscriber on the main thread.
 *
 * {@link #execute} calls onStarted, then runs doInBackground on the executor. Its value goes to
 * onSucceeded, or its exception to onFailed, and onFinished always follows. A cancelled task
 * calls onCancelled and onFinished instead, and reports nothing else afterwards. A task whose
 * subscriber is a {@link TaskOwner} is kept in the owner's manager while it runs.
 */
public abstract class Task<T extends TaskSubscriber, Params, Progress, Result> {

	private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	private final String name;
	private final Executor executor;
	@Nullable
	private T subscriber;
	@Nullable
	private TaskManager manager;
	private volatile boolean cancelled;
	private boolean started;
	private boolean finished;

	public Task(T subscriber, String name) {
		this(subscriber, name, AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public Task(T subscriber, String name, Executor executor) {
		this.subscriber = subscriber;
		this.name = name;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	@Nullable
	public T getSubscriber() {
		return subscriber;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Starts the task. A task runs once: later calls do nothing.
	 */
	@SafeVarargs
	public final void execute(final Params... params) {
		if (started) {
			return;
		}
		started = true;
		if (subscriber instanceof TaskOwner) {
			manager = ((TaskOwner) subscriber).getTaskManager();
			if (manager != null) {
				manager.register(this);
			}
		}
		onStarted(subscriber);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (cancelled) {
					return;
				}
				try {
					final Result result = doInBackground(params);
					post(new Runnable() {
						@Override
						public void run() {
							deliverResult(result);
						}
					});
				} catch (final Exception error) {
					post(new Runnable() {
						@Override
						public void run() {
							deliverError(error);
						}
					});
				}
			}
		});
	}

	/**
	 * Stops reporting: the subscriber gets onCancelled and onFinished, and nothing after that.
	 */
	public void cancel() {
		if (cancelled) {
			return;
		}
		cancelled = true;
		post(new Runnable() {
			@Override
			public void run() {
				if (finished) {
					return;
				}
				T target = subscriber;
				onCancelled(target);
				finish(target);
			}
		});
	}

	/**
	 * Called from doInBackground: the values reach onProgressUpdate on the main thread.
	 */
	@SafeVarargs
	protected final void publishProgress(final Progress... values) {
		post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled && !finished) {
					onProgressUpdate(subscriber, values);
				}
			}
		});
	}

	/**
	 * Called from doInBackground: the event reaches onCustomEvent on the main thread.
	 */
	protected final void publishCustomEvent(final int eventId, final Object eventData) {
		post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled && !finished) {
					onCustomEvent(subscriber, eventId, eventData);
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	protected abstract Result doInBackground(Params... params) throws Exception;

	protected void onStarted(T subscriber) {
	}

	protected void onProgressUpdate(T subscriber, Progress... values) {
	}

	protected void onCustomEvent(T subscriber, int eventId, Object eventData) {
	}

	protected void onSucceeded(T subscriber, Result result) {
	}

	/**
	 * @return whether the failure was handled; an unhandled one is reported to SoftAssert
	 */
	protected boolean onFailed(T subscriber, Exception error) {
		return false;
	}

	protected void onCancelled(T subscriber) {
	}

	protected void onFinished(T subscriber) {
	}

	private void deliverResult(Result result) {
		if (cancelled || finished) {
			return;
		}
		T target = subscriber;
		onSucceeded(target, result);
		finish(target);
	}

	private void deliverError(Exception error) {
		if (cancelled || finished) {
			return;
		}
		T target = subscriber;
		if (!onFailed(target, error)) {
			SoftAssert.fail("Task " + name + " failed", error);
		}
		finish(target);
	}

	private void finish(T target) {
		finished = true;
		onFinished(target);
		subscriber = null;
		if (manager != null) {
			manager.unregister(this);
			manager = null;
		}
	}

	private static void post(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			MAIN_HANDLER.post(runnable);
		}
	}
}
