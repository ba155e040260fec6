package mobi.garlavel.analytics.inner.json;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import serialization.JsonFieldName;

/**
 * The user changed their content preferences, from onboarding or from the settings.
 */
public class PreferenceUpdatedEvent extends InnerStatEvent {

    @JsonFieldName("properties")
    public final Properties properties;

    public PreferenceUpdatedEvent(Properties properties) {
        this.properties = properties;
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({"onboarding", "settings"})
    public @interface PreferenceSource {
    }

    /**
     * Which part of the preferences changed: the content types, the categories, or both.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({"content_type", "category", "both"})
    public @interface PreferenceType {
    }

    public static class Properties {

        @JsonFieldName("preference")
        public final Preference preference;

        public Properties(Preference preference) {
            this.preference = preference;
        }
    }

    /**
     * name holds the chosen categories and value the chosen content types; each is null when its
     * part did not change.
     */
    public static class Preference {

        @JsonFieldName("source")
        public final String source;

        @JsonFieldName("type")
        public final String type;

        @JsonFieldName("category")
        public final String name;

        @JsonFieldName("content_type")
        public final String value;

        public Preference(@PreferenceSource String source, @PreferenceType String type, String name, String value) {
            this.source = source;
            this.type = type;
            this.name = name;
            this.value = value;
        }
    }
}
