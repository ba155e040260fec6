/*
 * Contract for showing the gallery's onboarding, registering listeners of its panel's visibility,
 * and releasing it.
 */
package onboarding;

import android.content.Context;
import gallery.PanelVisibilityListener;

/**
 * The onboarding shown over the gallery.
 */
public interface OnboardingController {
    void showOnboarding(Context context);
    void addVisibilityListener(PanelVisibilityListener listener);
    void removeVisibilityListener(PanelVisibilityListener listener);
    void release();
}
