package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

/**
 * An experiment the user takes part in, with the variant (split) they got.
 */
public class ExperimentActivatedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public ExperimentProperties properties;

    /**
     * Each call replaces the previous properties.
     */
    public void initProperties(String experimentId, String variant) {
        this.properties = new ExperimentProperties();
        this.properties.experiment = new Experiment(experimentId, variant);
    }

    static class ExperimentProperties {

        @SerializedName("experiment")
        public Experiment experiment;
    }

    static class Experiment {

        @SerializedName("id")
        public final String id;

        @SerializedName("variant")
        public final String variant;

        Experiment(String id, String variant) {
            this.id = id;
            this.variant = variant;
        }
    }
}
