package onboarding;

/**
 * Which onboardings are due.
 */
public interface OnboardingState {
    boolean shouldShowOnboarding();
    boolean shouldShowMenuOnboarding();
}
