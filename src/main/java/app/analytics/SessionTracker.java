package app.analytics;

/**
 * Keeps the id of the current analytics session. The sender reads the id for every event it
 * queues and asks for a rotation after each accepted one; an implementation decides whether the
 * session has run out and a new id starts.
 */
public interface SessionTracker {
    long getSessionId();

    void rotate();
}
