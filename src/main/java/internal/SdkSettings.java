package internal;

/**
 * The SDK's API key and its activation state. The state is told to the registered callback when
 * the activation changes; until an activation arrives, the SDK stays inactive.
 */
public final class SdkSettings {

    public enum State {
        SUCCESS,
        SUCCESS_PERIODIC,
        FAILURE_AND_STOP
    }

    public interface StateCallback {
        void onStateChanged(State state);
    }

    private static volatile SdkSettings instance;
    private volatile String apiKey;
    private volatile StateCallback stateCallback;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        if (instance == null) {
            synchronized (SdkSettings.class) {
                if (instance == null) {
                    instance = new SdkSettings();
                }
            }
        }
        return instance;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setStateCallback(StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    /**
     * Passes a new activation state to the registered callback.
     */
    public void onStateChanged(State state) {
        StateCallback callback = stateCallback;
        if (callback != null) {
            callback.onStateChanged(state);
        }
    }
}
