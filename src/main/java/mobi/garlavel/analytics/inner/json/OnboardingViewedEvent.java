package mobi.garlavel.analytics.inner.json;

import fu.c_2;

import mobi.garlavel.analytics.inner.json.properties.OnboardingProperty;

public class OnboardingViewedEvent extends InnerStatEvent {

    @c_2("properties")
    public PropertiesOnboardingViewed properties;

    /**
     * The event is complete after construction; its only payload is the onboarding action name
     * under "onboarding".
     */
    public OnboardingViewedEvent(String onboardingActionName) {
        this.properties = new PropertiesOnboardingViewed();
        this.properties.onboarding = new OnboardingProperty(onboardingActionName);
    }

    private static class PropertiesOnboardingViewed {

        @c_2("onboarding")
        public OnboardingProperty onboarding;

    }

}
