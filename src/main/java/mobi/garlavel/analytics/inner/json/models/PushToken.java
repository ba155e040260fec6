package mobi.garlavel.analytics.inner.json.models;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import serialization.JsonFieldName;

/**
 * The push token block of an event, under "push_token". Each constructor fills the fields its
 * event needs and leaves the others null.
 */
public class PushToken {

    @JsonFieldName("value")
    private String value;

    @JsonFieldName("type")
    private String type;

    @JsonFieldName("source")
    private String source;

    @JsonFieldName("stage")
    private String stage;

    @JsonFieldName("result")
    private String result;

    public PushToken(String value) {
        this.value = value;
    }

    public PushToken(String value, String type) {
        this.value = value;
        this.type = type;
    }

    public PushToken(String value, @TokenUpdateSource String source, @TokenUpdateStage String stage,
                     @TokenUpdateResult String result) {
        this.value = value;
        this.source = source;
        this.stage = stage;
        this.result = result;
    }

    /**
     * Where a token update came from.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({"app", "fcm"})
    public @interface TokenUpdateSource {
    }

    /**
     * Which step of getting or registering the token is reported.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({"fcm token request", "token update job", "check firebase", "token updated", "token update on server"})
    public @interface TokenUpdateStage {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({"success", "failure", "cancel"})
    public @interface TokenUpdateResult {
    }
}
