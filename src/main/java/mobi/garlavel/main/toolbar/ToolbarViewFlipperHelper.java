/*
 * Swaps two child views of a toolbar with a slide-and-fade animation: the incoming view slides to
 * translation 0 while the outgoing one slides off and fades to 0, then is made invisible. A
 * three-value state blocks overlapping flips. A request made during a flip is stored as one
 * pending target and replayed when the running animation ends. Obtain an instance through create()
 * and the Builder, and call destroy() to cancel animations and drop the view references.
 */
package mobi.garlavel.main.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mobi.garlavel.util.AnimationUtils;

public class ToolbarViewFlipperHelper {
	private enum FlipperState {
		MAIN,
		SECONDARY,
		IN_BETWEEN
	}

	private View toolbar;
	private View mainView;
	private View secondaryView;
	private int animationDuration = 0;
	/**
	 * Alpha the visible view is faded to and held at. setToolbarAlpha changes it for later flips
	 * too.
	 */
	private float toolbarAlpha = 1f;

	private FlipperState currentState = FlipperState.MAIN;
	/**
	 * Holds only the latest mid-flip request, so a later request overwrites an earlier one.
	 */
	private FlipperState pendingState;

	/**
	 * A non-static inner class, so the Builder writes straight into the helper made in create().
	 * build() returns that same object, so setters called after build() still change it.
	 */
	public class Builder {
		private Builder() {
		}

		public Builder setToolbar( View toolbar ) {
			ToolbarViewFlipperHelper.this.toolbar = toolbar;
			return this;
		}

		public Builder setMainView( View mainView ) {
			ToolbarViewFlipperHelper.this.mainView = mainView;
			return this;
		}

		public Builder setSecondaryView( View secondaryView ) {
			ToolbarViewFlipperHelper.this.secondaryView = secondaryView;
			return this;
		}

		public ToolbarViewFlipperHelper build() {
			return ToolbarViewFlipperHelper.this;
		}

		public Builder setAnimationDuration( int animationDuration ) {
			ToolbarViewFlipperHelper.this.animationDuration = animationDuration;
			return this;
		}
	}

	private ToolbarViewFlipperHelper() {
	}

	public static Builder create() {
		return new ToolbarViewFlipperHelper().new Builder();
	}

	/**
	 * Runs from an animation end listener once currentState is settled. For example, if MAIN was
	 * queued during a flip to SECONDARY, the state is now SECONDARY and a reverse flip starts.
	 * Clearing pendingState afterwards means a queued request is replayed at most once.
	 */
	private void applyPendingState() {
		if ( pendingState != null ) {
			switch ( pendingState ) {
				case MAIN: {
					twistToMainView();
					break;
				}
				case SECONDARY: {
					twistToSecondaryView();
					break;
				}
				default: {
					break;
				}
			}
		}

		pendingState = null;
	}

	/**
	 * Moves the main view's bottom edge to 0 in its parent. For example, with y 8 and height 40
	 * the offset is -48, so the view sits fully above.
	 */
	private float getMainHiddenOffset() {
		return -mainView.getY() - mainView.getHeight();
	}

	/**
	 * Moves the secondary view's top edge down to the toolbar's height. For example, with toolbar
	 * height 56 and y 8 the offset is 48, just below the toolbar.
	 */
	private float getSecondaryHiddenOffset() {
		return toolbar.getHeight() - secondaryView.getY();
	}

	/**
	 * Stops any running flip on both views before dropping the references. Later flips then find
	 * null views and only change the state.
	 */
	public void destroy() {
		if ( secondaryView != null ) {
			AnimationUtils.cancel( secondaryView.animate() );
		}
		if ( mainView != null ) {
			AnimationUtils.cancel( mainView.animate() );
		}

		toolbar = null;
		mainView = null;
		secondaryView = null;
	}

	/**
	 * Applied to both views at once, so the alpha also holds outside of flips.
	 */
	public void setToolbarAlpha( float toolbarAlpha ) {
		this.toolbarAlpha = toolbarAlpha;

		if ( mainView != null ) {
			mainView.setAlpha( toolbarAlpha );
		}
		if ( secondaryView != null ) {
			secondaryView.setAlpha( toolbarAlpha );
		}
	}

	public void twistToMainView() {
		// A request made while already at MAIN is ignored; one made mid-flip is queued instead of run.
		if ( currentState == FlipperState.MAIN ) {
			return;
		}
		if ( currentState != FlipperState.SECONDARY ) {
			pendingState = FlipperState.MAIN;
			return;
		}

		currentState = FlipperState.IN_BETWEEN;

		if ( mainView != null ) {
			// Starts one full height above and transparent, so the main view slides down while
			// fading in.
			mainView.setTranslationY( getMainHiddenOffset() );
			mainView.setAlpha( 0 );
			mainView.setVisibility( View.VISIBLE );
			// The null listener removes an end listener left on this view's animator by an earlier
			// flip to the secondary view.
			mainView.animate().translationY( 0 ).alpha( toolbarAlpha ).setDuration( animationDuration ).setListener( null );
		}

		if ( secondaryView != null ) {
			secondaryView.setTranslationY( 0 );
			secondaryView.setAlpha( toolbarAlpha );
			secondaryView.animate().translationY( getSecondaryHiddenOffset() ).alpha( 0 )
					.setDuration( animationDuration )
					.setListener( new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd( Animator animation ) {
							// The translation is reset so the hidden view waits at its resting
							// place. The state changes to MAIN only here, which unblocks flips and
							// replays a queued one.
							secondaryView.setTranslationY( 0 );
							secondaryView.setVisibility( View.INVISIBLE );
							currentState = FlipperState.MAIN;

							applyPendingState();
						}
					} );
		} else {
			// With no secondary view there is no end callback to wait for, so the flip completes
			// at once.
			currentState = FlipperState.MAIN;
		}
	}

	/**
	 * Mirrors twistToMainView: the secondary view rises from below the toolbar while the main view
	 * slides up and fades out.
	 */
	public void twistToSecondaryView() {
		if ( currentState == FlipperState.SECONDARY ) {
			return;
		}
		if ( currentState != FlipperState.MAIN ) {
			pendingState = FlipperState.SECONDARY;
			return;
		}

		currentState = FlipperState.IN_BETWEEN;

		if ( secondaryView != null ) {
			secondaryView.setTranslationY( getSecondaryHiddenOffset() );
			secondaryView.setAlpha( 0 );
			secondaryView.setVisibility( View.VISIBLE );
			secondaryView.animate().translationY( 0 ).alpha( toolbarAlpha ).setDuration( animationDuration ).setListener( null );
		}

		if ( mainView != null ) {
			mainView.setTranslationY( 0 );
			mainView.setAlpha( toolbarAlpha );
			mainView.animate().translationY( getMainHiddenOffset() ).alpha( 0 )
					.setDuration( animationDuration )
					.setListener( new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd( Animator animation ) {
							mainView.setTranslationY( 0 );
							mainView.setVisibility( View.INVISIBLE );
							currentState = FlipperState.SECONDARY;

							applyPendingState();
						}
					} );
		} else {
			currentState = FlipperState.SECONDARY;
		}
	}
}
