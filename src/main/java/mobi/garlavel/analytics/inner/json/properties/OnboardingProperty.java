/*
 * Holds a single onboarding screen name, set once in the constructor.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class OnboardingProperty {

    @JsonFieldName("screen")
    private String mScreen;

    public OnboardingProperty(String screen) {
        mScreen = screen;
    }
}
