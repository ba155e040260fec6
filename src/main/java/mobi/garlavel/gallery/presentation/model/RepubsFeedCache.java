/*
 * Adds a second index to FeedCache, from a source id to the cached repub that points at that
 * source, kept in step through the add, remove and clear hooks.
 */
package mobi.garlavel.gallery.presentation.model;

import java.util.HashMap;
import java.util.Map;

import mobi.garlavel.rest.content.GarlaVel;

public class RepubsFeedCache extends FeedCache {
    /**
     * If two cached repubs share one source, the later one wins, and removing either of them drops
     * the key.
     */
    private Map<String, GarlaVel> repubsById;

    public RepubsFeedCache() {
        this.repubsById = new HashMap<>();
    }

    @Override
    protected void onContentRemoved(GarlaVel garlaVel) {
        if (garlaVel.hasSource()) {
            this.repubsById.remove(garlaVel.source.id);
        }
    }

    @Override
    protected void onContentAdded(GarlaVel garlaVel) {
        if (garlaVel.hasSource()) {
            this.repubsById.put(garlaVel.source.id, garlaVel);
        }
    }

    @Override
    public void clear() {
        super.clear();
        this.repubsById.clear();
    }

    /**
     * Returns true if the item is itself the source of a cached repub, or if its own source
     * already has one cached.
     */
    public boolean containsRepub(GarlaVel garlaVel) {
        if (this.repubsById.containsKey(garlaVel.id)) {
            return true;
        }
        if (!garlaVel.hasSource() || !this.repubsById.containsKey(garlaVel.source.id)) {
            return false;
        }
        return true;
    }

    public Map<String, GarlaVel> getContentRepubsMap() {
        return this.repubsById;
    }
}
