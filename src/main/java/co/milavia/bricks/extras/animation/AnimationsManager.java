package co.milavia.bricks.extras.animation;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the animations a screen runs, so they can all be cancelled at once.
 */
public class AnimationsManager {

	private final List<Animator> animators = new ArrayList<>();
	private final List<ViewPropertyAnimator> viewAnimators = new ArrayList<>();

	public void add(Animator animator) {
		animators.add(animator);
	}

	public void add(ViewPropertyAnimator animator) {
		viewAnimators.add(animator);
	}

	/**
	 * Cancels every animation added so far and forgets them.
	 */
	public void clear() {
		List<Animator> runningAnimators = new ArrayList<>(animators);
		List<ViewPropertyAnimator> runningViewAnimators = new ArrayList<>(viewAnimators);
		animators.clear();
		viewAnimators.clear();
		for (Animator animator : runningAnimators) {
			animator.cancel();
		}
		for (ViewPropertyAnimator animator : runningViewAnimators) {
			animator.cancel();
		}
	}
}
