/*
 * Wraps a value of type T together with a Status, and for some factory methods an error and an
 * extra map, so LiveData observers can tell loading, success, empty, error, cancel and updated
 * states apart. Instances come only from the static factories, since both constructors are
 * private. The static is-predicates accept null and return false for it, so callers can test a
 * LiveData's current value without checking for null first. Equality and hashing look only at
 * status and data.
 */
package mobi.garlavel.messenger.repository.livedata;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;

import co.milavia.bricks.livedata.AbstractResource;

import java.util.List;
import java.util.Map;

public class Resource<T> extends AbstractResource<T, Status> {

    private Resource(Status status, @Nullable T data) {
        super(status, data);
    }

    private Resource(Status status, @Nullable T data, @Nullable Throwable error,
                     @Nullable Map<String, Object> extra) {
        super(status, data, error, extra);
    }

    public static <T> Resource<T> cancel(@Nullable final T data) {
        return new Resource<>(Status.CANCEL, data);
    }

    /**
     * Keeps status, error and extra of the source but swaps in new data, possibly of another type;
     * a null source yields null rather than a resource.
     */
    @Nullable
    public static <T, R> Resource<R> copyWithData(@Nullable Resource<T> source, @Nullable R data) {
        if (source == null) {
            return null;
        }
        return new Resource<>(source.status, data, source.error, source.extra);
    }

    public static <T> Resource<T> create(Status status, @Nullable T data) {
        return new Resource<>(status, data);
    }

    public static <T> Resource<T> create(Status status, @Nullable T data,
                                         @Nullable Map<String, Object> extra) {
        return new Resource<>(status, data, null, extra);
    }

    public static <T> Resource<T> empty(@Nullable T data) {
        return new Resource<>(Status.EMPTY, data);
    }

    public static <T> Resource<T> error(@Nullable T data) {
        return new Resource<>(Status.ERROR, data);
    }

    /**
     * Unlike the one-argument error, this overload attaches the throwable and a fresh empty
     * ArrayMap as extra.
     */
    public static <T> Resource<T> error(@Nullable T data, @Nullable Throwable t) {
        return new Resource<>(Status.ERROR, data, t, new ArrayMap<>());
    }

    /**
     * Returns null in three cases callers cannot tell apart: no LiveData, no current value, or a
     * current value whose data is null.
     */
    @Nullable
    public static <T> T getValue(@Nullable LiveData<Resource<T>> data) {
        if (data == null) {
            return null;
        }
        if (data.getValue() == null) {
            return null;
        }
        return data.getValue().data;
    }

    /**
     * Success with data, or loading
     */
    public static <T> boolean hasDataOrLoading(@Nullable Resource<T> source) {
        // Example: loading(null) gives true, success(null) gives false because success needs
        // non-null data, and error(x) gives false.
        if (source == null) {
            return false;
        }
        return Resource.isSuccessWithData(source) || Resource.isLoading(source);
    }

    public static <T> boolean isCancelled(@Nullable Resource<T> source) {
        return source != null && source.status.equals(Status.CANCEL);
    }

    public static <T> boolean isDataNotNull(@Nullable Resource<T> source) {
        return source != null && source.data != null;
    }

    public static <T> boolean isEmpty(@Nullable Resource<T> source) {
        return source != null && source.status.equals(Status.EMPTY);
    }

    public static <T> boolean isError(@Nullable Resource<T> source) {
        return source != null && source.status.equals(Status.ERROR);
    }

    public static <T> boolean isLoading(@Nullable Resource<T> source) {
        return source != null && source.status.equals(Status.LOADING);
    }

    /**
     * FINISH_MESSAGE_SYNC counts as success too, so isSuccessWithData, isSuccessWithNotEmptyList
     * and hasDataOrLoading accept it as well.
     */
    public static <T> boolean isSuccess(@Nullable Resource<T> source) {
        return source != null && (source.status.equals(Status.SUCCESS) || source.status.equals(Status.FINISH_MESSAGE_SYNC));
    }

    public static <T> boolean isSuccessWithData(@Nullable Resource<T> source) {
        return Resource.isSuccess(source) && Resource.isDataNotNull(source);
    }

    public static <T> boolean isSuccessWithNotEmptyList(@Nullable Resource<List<T>> source) {
        // The short-circuit order matters: isDataNotNull must pass before data.isEmpty() runs,
        // otherwise a success with null data would throw.
        return Resource.isSuccess(source) && Resource.isDataNotNull(source) && !source.data.isEmpty();
    }
    public static <T> boolean isUpdated(@Nullable Resource<T> source) {
        return source != null && source.status.equals(Status.UPDATED);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    /**
     * Error and extra are ignored, so error(x) and error(x, t) compare equal when x is equal;
     * hashCode below uses the same two fields to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
