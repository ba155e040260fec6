package mobi.garlavel.gallery.intro;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.gallery.GalleryViewProvider;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;

/**
 * The guided tour of the gallery: one step per gallery action, in order. Each step explains the
 * action; got-it carries it out (through the action listener) and moves to the next step, and the
 * screen button skips the rest. The first step tells to tap or to swipe, as the gallery pages.
 */
public class OnboardingGuide2ViewController extends OnboardingBaseViewController {

    private static final String SCREEN_NAME = "onboarding_guide_2";

    /**
     * The action codes the gallery carries out, one per step, in the order of the steps; the
     * texts of the steps are the string array onboarding_guide2_steps, in the same order.
     */
    private static final int[] STEP_ACTIONS = {2, 10, 4, 5, 8, 9, 6, 7, 14, 15, 16, 18, 19, 20};

    /**
     * The steps from this index on are about the menu: the menu button placeholder shows there.
     */
    private static final int FIRST_MENU_STEP = 8;

    private final FragmentManager fragmentManager;
    private final IntroManager introManager;
    private final InnerAnalytic innerAnalytic;
    private final boolean tapInsteadSwipe;

    private String[] stepTexts = new String[0];
    private int step;

    public OnboardingGuide2ViewController(FragmentManager fragmentManager,
                                          IntroManager introManager,
                                          GalleryViewProvider galleryViewProvider,
                                          InnerAnalytic innerAnalytic,
                                          boolean tapInsteadSwipe) {
        super(galleryViewProvider);
        this.fragmentManager = fragmentManager;
        this.introManager = introManager;
        this.innerAnalytic = innerAnalytic;
        this.tapInsteadSwipe = tapInsteadSwipe;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_onboarding_guide2;
    }

    @Override
    public void startLongIntro(Context context) {
        // Not over a screen whose state is already saved: its actions could not be carried out.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        super.startLongIntro(context);
    }

    @Override
    protected void onIntroShown(Context context) {
        Resources resources = context.getResources();
        stepTexts = resources.getStringArray(R.array.onboarding_guide2_steps);
        if (tapInsteadSwipe) {
            stepTexts[0] = resources.getString(R.string.onboarding_guide2_step_tap);
        }
        step = 0;
        innerAnalytic.innerEvents().trackOnboardingViewed(SCREEN_NAME);
        tvIntroSlogan.setText(R.string.onboarding_guide2_title);
        introAnimation.setVisibility(View.GONE);
        ivLeftIntoTap.setVisibility(tapInsteadSwipe ? View.VISIBLE : View.GONE);
        ivRightIntoTap.setVisibility(tapInsteadSwipe ? View.VISIBLE : View.GONE);
        screenButton.setText(R.string.onboarding_guide2_skip);
        screenButton.setOnClickListener(v -> endGuide());
        showStep(context);
    }

    private void showStep(Context context) {
        centralText.setText(stepTexts[step]);
        introTextSmall.setText(context.getString(R.string.onboarding_guide2_progress, step + 1, STEP_ACTIONS.length));
        menuButtonPlaceholder.setVisibility(step >= FIRST_MENU_STEP ? View.VISIBLE : View.GONE);
        // Tap areas only matter while the first step teaches paging.
        if (step > 0) {
            ivLeftIntoTap.setVisibility(View.GONE);
            ivRightIntoTap.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onGotItClick() {
        if (!isShown()) {
            return;
        }
        Context context = centralText.getContext();
        int action = STEP_ACTIONS[step];
        step++;
        if (step >= STEP_ACTIONS.length) {
            endGuide();
        } else {
            showStep(context);
        }
        performAction(action);
    }

    private void endGuide() {
        if (screenButton != null) {
            screenButton.setOnClickListener(null);
        }
        finishIntro();
        introManager.onIntroShown();
        innerAnalytic.innerEvents().trackOnboardingEnded(SCREEN_NAME);
    }
}
