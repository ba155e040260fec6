package mobi.garlavel.analytics.inner.messenger.properties;

import co.milavia.bricks.DontObfuscate;

import mobi.garlavel.analytics.inner.json.InnerStatEvent;

import serialization.JsonFieldName;

/**
 * A chat media file that could not be downloaded; the properties carry the file id or the error
 * text the caller has.
 */
@DontObfuscate
public class ChatMediaDownloadError extends InnerStatEvent {

    @JsonFieldName("properties")
    public final Properties properties;

    public ChatMediaDownloadError(Properties properties) {
        this.properties = properties;
    }

    public ChatMediaDownloadError(Builder builder) {
        this(new Properties(builder.error));
    }

    @DontObfuscate
    public static class Properties {
        @JsonFieldName("error")
        public final String error;

        public Properties(String error) {
            this.error = error;
        }
    }

    public static class Builder {
        private final String error;

        public Builder(String error) {
            this.error = error;
        }
    }
}
