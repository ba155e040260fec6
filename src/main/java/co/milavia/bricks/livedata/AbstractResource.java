package co.milavia.bricks.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

/**
 * A value tagged with the status of the work that produced it, for passing through LiveData.
 * Subclasses bring their own status type.
 */
public abstract class AbstractResource<T, S> {

	@NonNull
	public final S status;
	@Nullable
	public final T data;
	@Nullable
	public final Throwable error;
	/**
	 * Extra values of the work, never null.
	 */
	@NonNull
	public final Map<String, Object> extra;

	protected AbstractResource(@NonNull S status, @Nullable T data) {
		this(status, data, null, null);
	}

	protected AbstractResource(@NonNull S status, @Nullable T data, @Nullable Throwable error,
							   @Nullable Map<String, Object> extra) {
		this.status = status;
		this.data = data;
		this.error = error;
		this.extra = extra == null ? Collections.<String, Object>emptyMap() : extra;
	}

}
