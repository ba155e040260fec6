/*
 * Lets content watchers be added and removed by reference.
 */
package content;

/**
 * Registers content watchers.
 */
public interface WatcherRegistry {
    void register(ContentWatcher watcher);
    void unregister(ContentWatcher watcher);
}
