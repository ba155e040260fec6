/*
 * Binds a CommonFeedAdapterComponent to its inflated view: after the ToolbarFragment binding runs,
 * the constructor looks up the required progress bar and reads two resource strings into the
 * component, and unbind later clears the view reference.
 */
package mobi.garlavel.common;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class CommonFeedAdapterComponent_ViewBinding extends ToolbarFragment_ViewBinding {
    private CommonFeedAdapterComponent component;

    @UiThread
    public CommonFeedAdapterComponent_ViewBinding(CommonFeedAdapterComponent component, View view) {
        super(component, view);
        this.component = component;
        // Throws if the layout lacks progressView or the view is not a DelayedProgressBar, and
        // names the field in the message.
        component.progressView = Utils.findRequiredViewAsType(view, R.id.progressView, "field 'progressView'", DelayedProgressBar.class);
        Resources res = view.getContext().getResources();
        component.noInternetString = res.getString(mobi.garlavel.R.string.feed_no_internet_error);
        component.stopWordString = res.getString(mobi.garlavel.R.string.feed_tag_stop_word);
    }

    @Override
    public void unbind() {
        CommonFeedAdapterComponent component = this.component;
        if (this.component == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing component first makes a second unbind reach the exception above; the
            // strings stay in place because they hold no view.
            this.component = null;
            component.progressView = null;
            super.unbind();
        }
    }
}
