package p.haeg.adapters;

import org.json.JSONObject;

import java.util.function.BiConsumer;

/**
 * Receives the events of one type from the event hub, with their source and data.
 */
public class EventConsumer<T> {
    public final AdEvent event;
    public final BiConsumer<T, JSONObject> consumer;

    public EventConsumer(AdEvent event, BiConsumer<T, JSONObject> consumer) {
        this.event = event;
        this.consumer = consumer;
    }

    /**
     * A source of the wrong type is passed over.
     */
    @SuppressWarnings("unchecked")
    public void accept(Object source, JSONObject data) {
        try {
            consumer.accept((T) source, data);
        } catch (ClassCastException e) {
            Logger.logError(e);
        }
    }
}
