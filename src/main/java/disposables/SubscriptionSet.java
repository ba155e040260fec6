package disposables;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subscriptions held together and disposed together.
 */
public class SubscriptionSet {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void addAll(Subscription... items) {
        subscriptions.addAll(items);
    }

    /**
     * Disposes every subscription held; the set stays usable.
     */
    public void clear() {
        subscriptions.clear();
    }
}
