/*
 * Tracks which analytics event names the debug panel hides, plus a separate on/off flag for the
 * filter, and persists both through Prefs across the application lifecycle. init() registers an
 * observer that reloads the flag and hidden set on each start and writes them back on each stop,
 * so changes made while started are saved only if a stop follows. isHidden reports membership
 * regardless of the flag, so callers must combine the two. A fixed list of five ad event names
 * lets callers hide and show all ad events at once.
 */
package mobi.garlavel.debugpanel;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.app.prefs.Prefs;

@Singleton
public class EventFilterController {
    private static final List<String> adEvents;
    private boolean filterEnabled;
    // by default every event is visible
    private Set<String> hiddenEvents = new HashSet<>();

    static {
        String[] eventsArray = {
                "Ad Attempt",
                "Ad Revenue",
                "Ad Requested",
                "Ad Tapped",
                "Ad Viewed"
        };
        adEvents = Arrays.asList(eventsArray);
    }

    @Inject
    public EventFilterController(@Named("application") Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void init() {
        lifecycle.addObserver(lifecycleObserver);
    }

    public List<String> getAllEvents() {
        return Arrays.asList(DebugPanelUtils.getAllEvents());
    }

    public boolean isFilterEnable() {
        return filterEnabled;
    }

    public void turnOnFilter() {
        filterEnabled = true;
    }

    public void turnOffFilter() {
        filterEnabled = false;
    }

    public boolean isHidden(final String event) {
        return hiddenEvents.contains(event);
    }

    public void showAll() {
        hiddenEvents.clear();
    }

    /**
     * Adds every name from DebugPanelUtils.getAllEvents(); names hidden earlier that are not in
     * that list stay hidden.
     */
    public void hideAll() {
        hiddenEvents.addAll(getAllEvents());
    }

    public void showEvents(String event) {
        hiddenEvents.remove(event);
    }

    public void hideEvents(String event) {
        hiddenEvents.add(event);
    }

    public boolean isAdEvent(String event) {
        return adEvents.contains(event);
    }

    public boolean hasHidden() {
        return !hiddenEvents.isEmpty();
    }

    /**
     * True as soon as one of the five ad events is hidden; example: with only "Ad Tapped" hidden
     * it returns true even though the other four are shown.
     */
    public boolean hasHiddenAdEvents() {
        for (String adEvent : adEvents) {
            if (isHidden(adEvent)) {
                return true;
            }
        }
        return false;
    }

    public void showAdEvents() {
        hiddenEvents.removeAll(adEvents);
    }

    public void hideAdEvents() {
        hiddenEvents.addAll(adEvents);
    }

    private final Lifecycle lifecycle;

    private LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            loadFilterState();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            saveFilterState();
        }
    };

    private void loadFilterState() {
        filterEnabled = Prefs.instance().getBoolean("prefs.debug_panel.events_filter_state", false);
        Set<String> loadedSet = Prefs.instance().getStringSet("prefs.debug_panel.events_filter");
        // When Prefs returns null, the in-memory set is kept, for example the empty set from
        // construction.
        if (loadedSet != null) {
            hiddenEvents = loadedSet;
        }
    }

    private void saveFilterState() {
        Prefs.instance().putBoolean("prefs.debug_panel.events_filter_state", filterEnabled);
        Prefs.instance().putStringSet("prefs.debug_panel.events_filter", hiddenEvents);
    }
}
