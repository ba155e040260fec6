/*
 * Analytics event whose constructor records the name of an onboarding action as the "onboarding"
 * block under "properties".
 */
package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.OnboardingProperty;

public class OnboardingViewedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public PropertiesOnboardingViewed properties;

    /**
     * The action name is passed to OnboardingProperty as given, with no check for null or empty.
     */
    public OnboardingViewedEvent(String onboardingActionName) {
        this.properties = new PropertiesOnboardingViewed();
        this.properties.onboarding = new OnboardingProperty(onboardingActionName);
    }

    private static class PropertiesOnboardingViewed {

        @SerializedName("onboarding")
        public OnboardingProperty onboarding;

    }

}
