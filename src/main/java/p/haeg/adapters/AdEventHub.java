package p.haeg.adapters;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes ad events to the consumers registered for their type. publish and dispatch are the same
 * operation; publisher, callback and dispatcher are this hub.
 */
public class AdEventHub {
    private final List<EventConsumer<?>> consumers = new CopyOnWriteArrayList<>();

    public void register(@NonNull EventConsumer<?> consumer) {
        consumers.add(consumer);
    }

    public void unregister(EventConsumer<?> consumer) {
        consumers.remove(consumer);
    }

    public void publish(@NonNull AdEvent event, Object source) {
        publish(event, source, null);
    }

    public void publish(@NonNull AdEvent event, Object source, JSONObject data) {
        for (EventConsumer<?> consumer : consumers) {
            if (consumer.event == event) {
                consumer.accept(source, data);
            }
        }
    }

    public void dispatch(@NonNull AdEvent event, Object source) {
        publish(event, source);
    }

    public AdEventHub getPublisher() {
        return this;
    }

    public AdEventHub getCallback() {
        return this;
    }

    public AdEventHub getDispatcher() {
        return this;
    }
}
