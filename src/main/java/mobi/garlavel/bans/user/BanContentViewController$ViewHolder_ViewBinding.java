package mobi.garlavel.bans.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * Binds the ban popup's content part: texts, the banned post's thumb and its states.
 */
public class BanContentViewController$ViewHolder_ViewBinding implements Unbinder {
    private BanContentViewController.ViewHolder target;

    @UiThread
    public BanContentViewController$ViewHolder_ViewBinding(BanContentViewController.ViewHolder target, View source) {
        this.target = target;

        target.banText = Utils.findRequiredViewAsType(source, R.id.ban_text, "field 'banText'", TextView.class);
        target.banReasonText = Utils.findRequiredViewAsType(source, R.id.ban_reason_text, "field 'banReasonText'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.contentGroup = Utils.findRequiredView(source, R.id.contentGroup, "field 'contentGroup'");
        target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", ImageView.class);
        target.thumbBackground = Utils.findRequiredView(source, R.id.thumbBackground, "field 'thumbBackground'");
        target.errorLayout = Utils.findRequiredView(source, R.id.gallery_not_loaded_stub, "field 'errorLayout'");
        target.progress = Utils.findRequiredViewAsType(source, co.milavia.base.R.id.progressView, "field 'progress'", DelayedProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
