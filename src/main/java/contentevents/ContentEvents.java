package contentevents;

import io.reactivex.functions.Consumer;

import disposables.Subscription;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * Contents removed from the feeds, deleted, or whose creator the user blocked.
 */
public interface ContentEvents {

    Stream<GarlaVel> contentRemoved();

    Stream<GarlaVel> contentDeleted();

    Stream<GarlaVel> creatorBlocked();

    /**
     * A stream of content events.
     */
    interface Stream<T> {

        /**
         * Calls the consumer for every event until the subscription is disposed.
         */
        Subscription forEach(Consumer<? super T> consumer);
    }
}
