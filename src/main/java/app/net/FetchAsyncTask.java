/*
 * Base background task that runs a FetchTask on the network executor and routes its outcome to the
 * owner's callbacks. A subclass supplies the FetchTask. The listener turns load events into
 * progress updates and into custom event 384, which onCustomEvent maps back to onSourceChanged. A
 * successful HttpResult reaches onData; a null or failed result is thrown as HttpResultException
 * and delivered to onResponse.
 */
package app.net;

import co.milavia.bricks.nets.http.HttpResultException;
import co.milavia.bricks.tasks.BaseTask;
import co.milavia.bricks.tasks.TaskOwner;

import app.executors2.TaskExecutors;

import qc.HttpResult;

public abstract class FetchAsyncTask<T extends TaskOwner, R>
        extends BaseTask<T, String, Integer, HttpResult<R>> {
    protected final HttpLoader.LoadListener listener = new HttpLoader.LoadListener() {
        @Override
        public void onSourceChanged(FetchTask.DataSource source) {
            // The id 384 must match the check in onCustomEvent.
            publishCustomEvent(384, source);
        }

        @Override
        public void onProgress(int progress) {
            publishProgress(progress);
        }
    };

    protected final CacheOptions<R> options;

    /**
     * Set only in doInBackground, which cancels it itself if a cancel came first.
     */
    private volatile FetchTask<R> currentFetch;

    private volatile boolean cancelRequested;

    public FetchAsyncTask(T taskRef, String url, CacheOptions<R> options) {
        super(taskRef, url, TaskExecutors.networkExecutor());
        if (options == null) {
            throw new IllegalArgumentException();
        }
        this.options = options;
    }

    @Override
    public void cancel() {
        super.cancel();
        // cancel sets the flag before it reads currentFetch, while doInBackground publishes
        // currentFetch before it reads the flag. With both fields volatile, at least one side sees
        // the other, so a fetch created around a cancel still gets cancelled.
        cancelRequested = true;
        final FetchTask<R> fetch = currentFetch;
        if (fetch != null) {
            fetch.cancel();
        }
    }

    @Override
    protected HttpResult<R> doInBackground(String... objects) throws Exception {
        final FetchTask<R> fetch = createFetchTask(objects);
        currentFetch = fetch;
        if (cancelRequested) {
            fetch.cancel();
        }
        final HttpResult result = fetch.run();
        // A cancelled LoadTask returns null, so a cancellation also ends here as a failure that
        // carries a null result.
        if (result == null || !result.isSuccessful()) {
            throw new HttpResultException(result);
        }
        return result;
    }

    protected abstract FetchTask<R> createFetchTask(String... objects);

    protected void onResponse(T taskRef, HttpResult<R> response) {
    }

    protected void onSourceChanged(T taskRef, FetchTask.DataSource source) {
    }

    @Override
    protected final void onSucceeded(T taskRef, HttpResult<R> result) {
        onData(taskRef, result.getData());
    }

    protected void onData(T taskRef, R data) {
    }

    @Override
    protected void onCustomEvent(T taskRef, int eventId, Object eventData) {
        if (eventId == 384) {
            onSourceChanged(taskRef, (FetchTask.DataSource) eventData);
        }
    }

    @Override
    protected final boolean onFailed(T taskRef, Exception error) {
        // onResponse fires only for HttpResultException; any other exception skips it.
        if (error instanceof HttpResultException) {
            onResponse(taskRef, ((HttpResultException) error).getResult());
        }
        return true;
    }
}
