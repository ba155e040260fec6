package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.OnboardingProperty;

/**
 * A screen of the map onboarding was shown.
 */
public class MapOnboardingViewed extends InnerStatEvent {

    @SerializedName("properties")
    public MapOnboardingProperties properties;

    /**
     * Each call replaces the previous properties.
     */
    public void setProperties(String screenName) {
        this.properties = new MapOnboardingProperties();
        this.properties.onboarding = new OnboardingProperty(screenName);
    }

    private static class MapOnboardingProperties {

        @SerializedName("onboarding")
        public OnboardingProperty onboarding;
    }
}
