package mobi.garlavel.onboarding.main;

/**
 * One onboarding screen: the tag its fragment is shown under and whether it still needs showing.
 * OnboardingController shows the first controller that needs showing.
 */
public interface OnboardingScreenController {

    String getTag();

    boolean isNeedToShow();
}
