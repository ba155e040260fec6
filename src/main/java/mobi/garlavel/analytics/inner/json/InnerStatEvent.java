package mobi.garlavel.analytics.inner.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.UUID;

import appstate.ExperimentStore;

import mobi.garlavel.jobs.work.status.AppStatusWork;

/**
 * Base of every inner analytics event sent to the app's own backend. A bare instance carries only
 * its id, name and time; subclasses add their payload under "properties". The name and time are
 * stamped by the sender (setEvent), the context fields by its enricher (enrich).
 */
public class InnerStatEvent implements AppStatusWork.StatusEvent {

    @SerializedName("id")
    private String id = UUID.randomUUID().toString();

    @SerializedName("event")
    private String event;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("context")
    private ContextField context;

    @SerializedName("region")
    private String region;

    @SerializedName("authenticator")
    private String authenticator;

    @SerializedName("app_state")
    private Integer appState;

    @SerializedName("limit_ad_tracking")
    private Boolean limitAdTracking;

    @SerializedName("geo_permission")
    private Boolean geoPermission;

    @SerializedName("signed_wrong")
    private Boolean appSignedWrong;

    @SerializedName("rooted")
    private Boolean deviceRooted;

    @SerializedName("notifications_enabled")
    private Boolean notificationsEnabled;

    @SerializedName("cookie")
    private String cookie;

    @SerializedName("advertising_id")
    private String advertisingId;

    @SerializedName("experiments")
    private Map<String, String> experiments;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("enriched")
    private boolean enriched;

    public InnerStatEvent() {
    }

    /**
     * Stamps the time and the event name; a second call overwrites both.
     */
    public void setEvent(long timestamp, @NonNull String event) {
        this.timestamp = timestamp;
        this.event = event;
    }

    public String getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public ContextField getContext() {
        return context;
    }

    public boolean isEnriched() {
        return enriched;
    }

    /**
     * Attaches the app, device and state context. The event counts as enriched afterwards, so a
     * sender enriches it only once.
     */
    public void enrich(@Nullable ContextField context,
                       @Nullable String region,
                       @Nullable String authenticator,
                       int appState,
                       boolean limitAdTracking,
                       boolean geoPermission,
                       @Nullable Boolean appSignedWrong,
                       @Nullable Boolean deviceRooted,
                       boolean notificationsEnabled) {
        this.context = context;
        this.region = region;
        this.authenticator = authenticator;
        this.appState = appState;
        this.limitAdTracking = limitAdTracking;
        this.geoPermission = geoPermission;
        this.appSignedWrong = appSignedWrong;
        this.deviceRooted = deviceRooted;
        this.notificationsEnabled = notificationsEnabled;
        this.enriched = true;
    }

    /**
     * Attaches the context as the inner analytics sender reads it: besides the app, device and
     * state context, the backend cookie, the advertising id, the running experiments and the app id.
     */
    public void enrich(@Nullable ContextField context,
                       @Nullable String region,
                       @Nullable String authenticator,
                       int appState,
                       @Nullable String cookie,
                       boolean geoPermission,
                       boolean notificationsEnabled,
                       @Nullable String advertisingId,
                       @Nullable ExperimentStore experimentStore,
                       @Nullable String appId) {
        this.context = context;
        this.region = region;
        this.authenticator = authenticator;
        this.appState = appState;
        this.cookie = cookie;
        this.geoPermission = geoPermission;
        this.notificationsEnabled = notificationsEnabled;
        this.advertisingId = advertisingId;
        this.experiments = experimentStore == null ? null : experimentStore.getExperiments();
        this.appId = appId;
        this.enriched = true;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{event=" + event + ", id=" + id + ", timestamp=" + timestamp + "}";
    }
}
