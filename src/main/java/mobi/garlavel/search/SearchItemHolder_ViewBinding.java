/*
 * Looks up a row's title and caption views, assigns them into a SearchItemHolder, and clears them
 * again on unbind.
 */
package mobi.garlavel.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchItemHolder_ViewBinding implements Unbinder {
    private SearchItemHolder target;

    @UiThread
    public SearchItemHolder_ViewBinding(SearchItemHolder target, View source) {
        this.target = target;

        // R in this file is the imported butterknife.R, so the unqualified R.id.title resolves
        // there, while caption needs its fully qualified name. Either lookup fails at once if the
        // view is absent or has another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.captionView = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.caption, "field 'captionView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchItemHolder target = this.target;
        // A second unbind throws because target has already been cleared. Any override must call
        // this method, as @CallSuper requires.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.captionView = null;
    }
}
