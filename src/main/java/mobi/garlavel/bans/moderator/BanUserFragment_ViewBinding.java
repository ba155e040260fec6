/*
 * Adds a click binding on top of BanFragment's view binding. The view with id action_view, taken
 * from com.gnext.x.R, calls onBanClick on the fragment when tapped.
 */
package mobi.garlavel.bans.moderator;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnext.x.R;

public final class BanUserFragment_ViewBinding extends BanFragment_ViewBinding {
    private BanUserFragment target;

    private View actionView;

    @UiThread
    public BanUserFragment_ViewBinding(final BanUserFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.action_view, "method 'onBanClick'");
        actionView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap reaches onBanClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBanClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listener holds the fragment captured at construction. Without clearing it here, a
        // click after unbind would still reach the fragment.
        actionView.setOnClickListener(null);
        actionView = null;

        super.unbind();
    }
}
