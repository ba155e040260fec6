/*
 * Concrete FetchAsyncTask that GETs a URL through HttpLoader with the task's options and listener.
 */
package app.net;

import co.milavia.bricks.tasks.TaskOwner;

public class UrlTask<T extends TaskOwner, R> extends FetchAsyncTask<T, R> {
    public UrlTask(T taskRef, String url, CacheOptions<R> options) {
        super(taskRef, url, options);
        if (options == null) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected FetchTask<R> createFetchTask(String... strings) {
        // Takes the first argument as the URL, so an empty array throws.
        return HttpLoader.loadWithListener(strings[0], options, listener);
    }
}
