package adsplacement;

/**
 * Tracks where ads are placed in the gallery feed.
 */
public interface AdsPlacementTracker {
}
