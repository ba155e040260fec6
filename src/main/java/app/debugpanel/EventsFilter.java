package app.debugpanel;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import mobi.garlavel.util.LifecycleUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import prefs.Preferences;

/**
 * It is a wrapper around {@link Set Set&lt;String&gt;} that listens to lifecycle events.
 * {@link #register()} this instance so it is initialized and persisted as needed
 */
public class EventsFilter {
    //region Fields
    /**
     * A set of events that we don't want to see in the debug panel
     */
    private Set<String> filteredEvents = new HashSet<>();

    /**
     * A flag indicating whether this filter should be applied at all
     */
    private boolean enabled;
    /**
     * Ad events that are added to and removed from the filter together
     */
    private static final List<String> defaultFilteredEvents =
            Arrays.asList(
                    "Ad Attempt",
                    "Ad Revenue",
                    "Ad Requested",
                    "Ad Viewed Error",
                    "Ad Tapped",
                    "Ad Viewed"
            );

    @NonNull
    private final Lifecycle lifecycle;
    @NonNull
    private final Preferences preferences;
    //endregion

    //region Lifecycle tracking
    public EventsFilter(@NonNull Lifecycle lifecycle, @NonNull Preferences preferences) {
        this.lifecycle = lifecycle;
        this.preferences = preferences;
    }

    public void register() {
        LifecycleUtils.addObserver(lifecycle, lifecycleObserver);
    }

    @NonNull
    private final LifecycleObserver lifecycleObserver =
            new DefaultLifecycleObserver() {
                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    // Both fields are overwritten from preferences on every start, so edits made
                    // between a stop and the next start do not survive.
                    loadFilter();
                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    saveFilter();
                }
            };
    //endregion

    //region Persistence actions
    private void loadFilter() {
        // Defaults to disabled when nothing is stored.
        enabled = preferences.getBoolean("prefs.debug_panel.events_filter_state", false);
        Set<String> storedEvents = preferences.getStringSet("prefs.debug_panel.events_filter");
        // When no set is stored, the set already in memory is kept instead of being cleared.
        if(null != storedEvents)
            filteredEvents = storedEvents;
    }

    private void saveFilter() {
        preferences.putBoolean("prefs.debug_panel.events_filter_state", enabled);
        // These keys must match the ones read in loadFilter.
        preferences.putStringSet("prefs.debug_panel.events_filter", filteredEvents);
    }
    //endregion
    //region Filter management actions and properties

    /**
     * Returns the list of known events
     * @return A list of known events
     */
    @NonNull
    public List<String> getAvailableEvents() {
        // Returns a new fixed-size list over EventNames.all() on each call.
        return Arrays.asList(EventNames.all());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasFilters() {
        return !filteredEvents.isEmpty();
    }

    /**
     * Checks only the default ad events, so this returns false when only other events are
     * filtered, whereas hasFilters would return true.
     */
    public boolean isAnyFilterActive() {
        for (String defaultFilteredEvent : defaultFilteredEvents) {
            if (isFiltered(defaultFilteredEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the specified event is present in the filter list
     * @param event The event name
     * @return True if it is present
     */
    public boolean isFiltered(@NonNull String event) {
        return filteredEvents.contains(event);
    }

    public void addDefaultEvents() {
        filteredEvents.addAll(defaultFilteredEvents);
    }

    public void removeDefaultEvents() {
        // Removes only the default ad events; every other entry stays.
        defaultFilteredEvents.forEach(filteredEvents::remove);
    }

    public void addAllEvents() {
        // May include the default ad events; the set ignores names it already holds.
        filteredEvents.addAll(getAvailableEvents());
    }

    /**
     * Clears the list of events
     */
    public void clearEvents() {
        filteredEvents.clear();
    }

    public void addEvent(@NonNull String event) {
        filteredEvents.add(event);
    }

    public void removeEvent(@NonNull String event) {
        filteredEvents.remove(event);
    }
    //endregion
}
