package app.content;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds listeners in registration order; a listener registered twice is kept once.
 */
public class ListenerRegistry<T> {

	private final List<T> listeners = new ArrayList<>();

	public void register(@NonNull T listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(@NonNull T listener) {
		listeners.remove(listener);
	}

	/**
	 * A copy, so a listener may unregister itself while the list is walked.
	 */
	@NonNull
	public List<T> getListeners() {
		return new ArrayList<>(listeners);
	}
}
