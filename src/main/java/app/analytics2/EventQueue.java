/*
 * Funnels SDK events from both senders through one pending queue and sends each at once, unless
 * another event of the same throttled error type is still active; sent events are kept in a list
 * until removed.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.Queue;

import app.analytics2.AnalyticsHub.ErrorType;

import stats.SdkEvent;

public class EventQueue {

    private final ArrayList<SdkEvent> sent;
    private final Queue<SdkEvent> pending;

    private EnumSet<ErrorType> activeTypes;

    public EventQueue() {
        sent = new ArrayList<>();
        pending = new LinkedList<>();

        activeTypes = EnumSet.noneOf(ErrorType.class);
    }

    private void drain(int rid) {
        while(pending.size() > 0) {
            SdkEvent se = pending.poll();

            // An event whose type is already reserved is polled and dropped here, not put back, so
            // it is never sent.
            if (!reserveType(se.getType())) {
                continue;
            }

            sent.add(se);

            se.send(rid);
        }
    }

    private boolean reserveType(ErrorType type) {
        // REST, INFO and DATA_ERROR are never throttled; any other type stays reserved until
        // releaseType is called for it.
        if (type == ErrorType.REST || type == ErrorType.INFO || type == ErrorType.DATA_ERROR) {
            return true;
        }

        if (activeTypes.contains(type)) {
            return false;
        }

        activeTypes.add(type);
        return true;
    }

    /**
     * frees error type, so new error could be sent after this one
     */
    public void releaseType(ErrorType type) {
        activeTypes.remove(type);
    }

    public void removeSent(SdkEvent stat) {
        sent.remove(stat);
    }

    public void enqueue(SdkEvent se, int rid) {
        pending.offer(se);
        drain(rid);
    }
}
