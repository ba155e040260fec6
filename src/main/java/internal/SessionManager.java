/*
 * Lazily created singleton holding the current session id. The id stays null until
 * onActivationSuccess first runs, and until then EventPayload writes JSON null for the session.
 */
package internal;

import java.util.UUID;

/**
 * The SDK session: a new one starts with each successful activation.
 */
public final class SessionManager {
    private static volatile SessionManager instance;
    private volatile String sessionId;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void onActivationSuccess() {
        // Each call replaces the id with a fresh random UUID.
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }
}
