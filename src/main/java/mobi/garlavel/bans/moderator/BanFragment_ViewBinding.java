/*
 * Looks up four views and one dimension from the inflated layout and stores them in BanFragment's
 * fields, after the toolbar superclass binding has done its own lookups. unbind undoes this in
 * reverse order: first this class's view fields, then the superclass's.
 */
package mobi.garlavel.bans.moderator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * Binds BanFragment's views from the inflated layout. Each lookup throws if the id is absent or
 * the view has another type. The ids come from two R classes: mobi.garlavel.R and com.gnext.x.R.
 */
public class BanFragment_ViewBinding extends ToolbarFragment_ViewBinding
{
	/**
	 * Holds the fragment from construction until unbind; null means the bindings have been
	 * cleared.
	 */
	private BanFragment target;

	@UiThread
	public BanFragment_ViewBinding(BanFragment target, View source)
	{
		super(target, source);
		this.target = target;

		target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.recycler_view, "field 'recyclerView'",
				RecyclerView.class);
		target.textViewBanCaption = Utils.findRequiredViewAsType(source, R.id.textview_ban_caption, "field 'textViewBanCaption'",
				TextView.class);
		target.progressView = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.progressView, "field 'progressView'",
				DelayedProgressBar.class);
		// This value is read from resources rather than from a view, so it stays set after unbind,
		// which nulls only the four view fields.
		target.statusBarHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.status_bar_height);
	}

	@Override
	public void unbind()
	{
		BanFragment target = this.target;
		// A second unbind call stops here instead of reaching super.unbind twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rootLayout = null;
		target.recyclerView = null;
		target.textViewBanCaption = null;
		target.progressView = null;

		super.unbind();
	}
}
