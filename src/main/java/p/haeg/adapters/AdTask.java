package p.haeg.adapters;

/**
 * A unit of work run by AdTaskExecutor. release() is called once the task is done with.
 */
public interface AdTask<R> {
    R call() throws Exception;

    void release();
}
