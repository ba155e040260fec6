/*
 * Connects a ProfileDetailsFragment to its inflated view, and unbind reverses the work. The
 * constructor looks up each required view by id, casts it into the matching fragment field and
 * attaches debounced click listeners. It extends the ToolbarFragment binding, so the superclass
 * binds its own views first and is unbound last.
 */
package mobi.garlavel.profile.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;

public class ProfileDetailsFragment_ViewBinding extends ToolbarFragment_ViewBinding {
	private ProfileDetailsFragment target;

	private View detailsFeaturedCountView;

	private View detailsLayoutView;

	private View detailsCloseButtonView;

	@UiThread
	public ProfileDetailsFragment_ViewBinding(final ProfileDetailsFragment target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.mDetailsNickName = Utils.findRequiredViewAsType(source, R.id.detailsNickName, "field 'mDetailsNickName'", TextView.class);
		target.mDetailsDescription = Utils.findRequiredViewAsType(source, R.id.detailsDescription, "field 'mDetailsDescription'", TextView.class);
		// The featured count view is both a field and a click source, so it is found once and
		// cast. Its reference is kept so the listener can be removed later.
		view = Utils.findRequiredView(source, R.id.detailsFeaturedCount, "field 'mDetailsFeaturedCount' and method 'onUserFeaturedClick'");
		target.mDetailsFeaturedCount = Utils.castView(view, R.id.detailsFeaturedCount, "field 'mDetailsFeaturedCount'", TextView.class);
		detailsFeaturedCountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUserFeaturedClick();
			}
		});
		target.mAvatar = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.avatar, "field 'mAvatar'", ImageView.class);
		target.mVerifiedIcon = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mVerifiedIcon'", ImageView.class);
		// The layout and the close button both call onCloseButtonClicked. Each listener is kept
		// separately so that unbind can detach it.
		view = Utils.findRequiredView(source, R.id.detailsLayout, "method 'onCloseButtonClicked'");
		detailsLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCloseButtonClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.detailsCloseButton, "method 'onCloseButtonClicked'");
		detailsCloseButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCloseButtonClicked();
			}
		});
		// Resolves the corner radius dimension in pixels from the source view's resources.
		target.mCornerradius = source.getContext().getResources().getDimensionPixelSize(R.dimen.grid_corner_radius);
	}

	@Override
	public void unbind() {
		ProfileDetailsFragment target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDetailsNickName = null;
		target.mDetailsDescription = null;
		target.mDetailsFeaturedCount = null;
		target.mAvatar = null;
		target.mVerifiedIcon = null;

		// Detaching the listeners drops their references to the fragment, so the views no longer
		// keep it reachable.
		detailsFeaturedCountView.setOnClickListener(null);
		detailsFeaturedCountView = null;
		detailsLayoutView.setOnClickListener(null);
		detailsLayoutView = null;
		detailsCloseButtonView.setOnClickListener(null);
		detailsCloseButtonView = null;

		super.unbind();
	}
}
