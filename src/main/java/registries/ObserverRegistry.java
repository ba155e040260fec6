/*
 * Adds and removes state observers, passing the observer itself each time.
 */
package registries;

import statelisteners.StateObserver;

/**
 * Registers state observers.
 */
public interface ObserverRegistry {
    void register(StateObserver observer);
    void unregister(StateObserver observer);
}
