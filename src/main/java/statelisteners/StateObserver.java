package statelisteners;

/**
 * Observes the state of the gallery.
 */
public interface StateObserver {
}
