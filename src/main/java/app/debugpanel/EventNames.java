package app.debugpanel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.analytics.inner.InnerEventsParams;

/**
 * The names of the inner analytics events the app knows, for the debug panel's event filter.
 */
public final class EventNames {

    private EventNames() {
    }

    /**
     * Every String constant of {@link InnerEventsParams.EventNames}.
     */
    public static String[] all() {
        List<String> names = new ArrayList<>();
        for (Field field : InnerEventsParams.EventNames.class.getDeclaredFields()) {
            if (field.getType() == String.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    names.add((String) field.get(null));
                } catch (IllegalAccessException e) {
                    // Constants of an interface are public; nothing to skip here.
                }
            }
        }
        return names.toArray(new String[0]);
    }
}
