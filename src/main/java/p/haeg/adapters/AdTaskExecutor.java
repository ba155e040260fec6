package p.haeg.adapters;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.ads.threads.BytecodeGarlaVelAdsExecutorsProvider;
import mobi.garlavel.ads.threads.BytecodeGarlaVelAdsThreadPoolExecutorConstructorProvider;

/**
 * Runs ad tasks on a pool, on a scheduler or on the main looper, and posts each result to the main
 * looper or to the looper of the thread that built this executor.
 */
public class AdTaskExecutor
{
	public final LooperHandler mainHandler = new LooperHandler(Looper.getMainLooper());
	/**
	 * Captured at construction, so BACKGROUND callbacks run on the constructing thread's looper,
	 * not on a pool thread.
	 */
	public final LooperHandler backgroundHandler = new LooperHandler(Looper.myLooper());

	public final ThreadPoolExecutor executor;
	public final ScheduledExecutorService scheduler;

	public AdTaskExecutor()
	{
		this(10, 20, true, 10);
	}

	public AdTaskExecutor(int corePoolSize, int maximumPoolSize, boolean allowCoreThreadsTimeOut, int scheduledSize)
	{
		// The boolean is passed in the keep-alive argument, so it becomes a keep-alive of 1 or 0
		// seconds.
		this.executor = BytecodeGarlaVelAdsThreadPoolExecutorConstructorProvider.getExecutor(
				corePoolSize,
				maximumPoolSize,
				allowCoreThreadsTimeOut ? 1 : 0,
				TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>()
		);

		scheduler = BytecodeGarlaVelAdsExecutorsProvider.getAdsScheduledExecutorService(scheduledSize);
	}

	/**
	 * This method runs the given task in the background and then calls us back in the specified thread
	 *
	 * @param task     The task to execute
	 * @param callback result callback
	 * @param thread   thread for callback
	 */
	public <R> void runInBackground(@NonNull final AdTask<R> task, AdResultCallback<R> callback, CallbackThread thread)
	{
		executor.execute(() -> performTask(task, callback, thread));
	}

	private <R> void performTask(AdTask<R> task, AdResultCallback<R> callback, CallbackThread thread)
	{
		R data = null;
		try
		{
			// Rethrows any Exception after the task is released; an OutOfMemoryError is swallowed
			// there and comes back as null.
			data = runOnCurrentThread(task, null);
		}
		catch (Exception e)
		{
			ExceptionReporter.INSTANCE.report(e, "saved_exception", ErrorType.SDK_EXCEPTION, "exception", null);
		}
		// Also reached on failure, so the callback then receives null.
		deliverResult(callback, data, thread);
	}

	/**
	 * This method runs the given task in the main (ui) thread and then calls us back in the specific thread
	 *
	 * @param task     The task to execute
	 * @param callback result callback
	 * @param thread   thread for callback
	 */
	public <R> void runOnMain(@NonNull final AdTask<R> task, AdResultCallback<R> callback, CallbackThread thread)
	{
		mainHandler.post(() -> performMainTask(task, callback, thread));
	}

	private <R> void performMainTask(AdTask<R> task, AdResultCallback<R> callback, CallbackThread thread)
	{
		R data = null;
		try
		{
			data = task.call();
		}
		catch (Exception e)
		{
			Logger.logError(e);
			ExceptionReporter.INSTANCE.report(e, "saved_exception", ErrorType.SDK_EXCEPTION, "exception", null);
		}
		catch (OutOfMemoryError e)
		{
			Logger.logError(e);
		} finally
		{
			// The task is released before its result is delivered.
			task.release();
		}
		deliverResult(callback, data, thread);
	}

	/**
	 * Run a task on the current thread and return its result
	 *
	 * @param task     The task to execute
	 * @param callback result callback
	 */
	public static <R> R runOnCurrentThread(@NonNull final AdTask<R> task, AdResultCallback<R> callback) throws Exception
	{
		R data = null;
		try
		{
			data = task.call();
			if (callback != null)
			{
				// Runs inline on the calling thread; if it throws, the exception is logged and
				// rethrown like a task failure.
				callback.onResult(data);
			}
		}
		catch (Exception e)
		{
			Logger.logError(e);
			throw e;
		}
		catch (OutOfMemoryError e)
		{
			// An OutOfMemoryError is not rethrown; the caller gets null.
			Logger.logError(e);
			return null;
		} finally
		{
			task.release();
		}
		return data;
	}

	/**
	 * This method runs the given task in the background and then calls us back in the specified handler.
	 * When callbackOnce is true the task is scheduled again after each run.
	 *
	 * @param task     The task to execute
	 * @param callback result callback
	 * @param delay    delay before the task runs
	 * @param unit     the time unit of the delay argument
	 * @param thread   thread for callback
	 */
	public <R> void scheduleTask(@NonNull final AdTask<R> task, AdResultCallback<R> callback, long delay, @NonNull TimeUnit unit, boolean callbackOnce, CallbackThread thread)
	{
		scheduler.schedule(() -> performRecurringTask(task, callback, thread, callbackOnce, delay, unit), delay, unit);
	}

	private <R> void performRecurringTask(AdTask<R> task, AdResultCallback<R> callback, CallbackThread thread, boolean callbackOnce, long delay, TimeUnit unit)
	{
		R data = null;
		try
		{
			data = task.call();
		}
		catch (Exception e)
		{
			ExceptionReporter.INSTANCE.report(e, "saved_exception", ErrorType.SDK_EXCEPTION, "exception", null);
			Logger.logError(e);
		}
		catch (OutOfMemoryError e)
		{
			Logger.logError(e);
		}
		// Failures deliver null here too, and the task is not released because the same object may
		// be called again.
		deliverResult(callback, data, thread);
		if (callbackOnce)
		{
			// Later rounds always deliver on BACKGROUND, whatever thread the first call asked for.
			scheduleTask(task, callback, delay, unit, true, CallbackThread.BACKGROUND);
		}
	}

	/**
	 * This method runs the given task in the background and then calls us back in the specified handler
	 *
	 * @param task     The task to execute
	 * @param callback result callback
	 * @param delay    delay before the task runs
	 * @param unit     the time unit of the delay argument
	 * @param thread   thread for callback
	 */
	public <R> ScheduledFuture<?> scheduleOnce(@NonNull final AdTask<R> task, AdResultCallback<R> callback, long delay, @NonNull TimeUnit unit, CallbackThread thread)
	{
		// The returned future can cancel this run only before it starts.
		return scheduler.schedule(() -> performScheduledTask(task, callback, thread), delay, unit);
	}

	private <R> void performScheduledTask(AdTask<R> task, AdResultCallback<R> callback, CallbackThread thread)
	{
		R data = null;
		try
		{
			data = task.call();
		}
		catch (Exception e)
		{
			ExceptionReporter.INSTANCE.report(e, "saved_exception", ErrorType.SDK_EXCEPTION, "exception", null);
			Logger.logError(e);
		}
		catch (OutOfMemoryError e)
		{
			Logger.logError(e);
		} finally
		{
			task.release();
		}
		deliverResult(callback, data, thread);
	}

	public final <R> void deliverResult(AdResultCallback<R> callback, R data, CallbackThread thread)
	{
		// With no callback, the task still runs and its result is dropped.
		if (callback == null)
		{
			return;
		}

		// A null thread throws NullPointerException here. Results are always posted to a looper,
		// never run inline.
		switch (thread)
		{
			case MAIN:
				mainHandler.post(() -> callback.onResult(data));
				break;
			case BACKGROUND:
				backgroundHandler.post(() -> callback.onResult(data));
				break;
		}
	}

	public void post(@NonNull Runnable r)
	{
		mainHandler.post(r);
	}

	public void postDelayed(@NonNull Runnable r, long timeout)
	{
		mainHandler.postDelayed(r, timeout);
	}
}
