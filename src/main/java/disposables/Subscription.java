package disposables;

import io.reactivex.disposables.Disposable;

/**
 * A running subscription to a stream of events; disposing it stops the events.
 */
public interface Subscription extends Disposable {
}
