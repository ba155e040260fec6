/*
 * Plays a pop-in animation on a comment balloon. The view scales from 0 to full size on both axes
 * over 300 ms. Its background alpha fades from 255 to 77 over 400 ms, starting 150 ms in, and all
 * three animators run in one AnimatorSet.
 */
package comments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import logging.AppLogger;

public class BalloonAnimator {

    public static void animateBalloonIn(View balloon) {
        AppLogger.assertTrue("Comment's balloon view mustn't be NULL", balloon != null);

        // These are alpha values on the 0..255 scale: 255, and ceil(76.5) = 77.
        int startAlpha = (int) Math.ceil(0xff * 1.0f);
        int finishAlpha = (int) Math.ceil(0xff * 0.3f);

        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(balloon, "scaleX", 0.0f, 1.0f);
        animatorScaleX.setDuration(300L);

        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(balloon, "scaleY", 0.0f, 1.0f);
        animatorScaleY.setDuration(300L);

        final Drawable background = balloon.getBackground();
        AppLogger.assertTrue("Balloon's background drawable mustn't be NULL", background != null);
        // This animates the background drawable rather than the view, so the drawable's alpha is
        // left at 77 afterwards.
        final ObjectAnimator animatorAlpha = ObjectAnimator.ofInt(background, "alpha", startAlpha, finishAlpha);
        animatorAlpha.setStartDelay(150L);
        animatorAlpha.setDuration(400L);

        scaleAnimatorSet.playTogether(animatorScaleX, animatorScaleY, animatorAlpha);

        scaleAnimatorSet.start();
    }
}
