/*
 * Fills the popup content holder from its view by looking up, by id, the two texts, the thumb, the
 * content group, the play icon, the thumb background, the reload stub and the progress bar. Taps
 * on the thumb, the play icon and the stub call goToImageContent, goToVideoContent and reload. The
 * three clickable views are kept so unbind can remove their listeners, and the holder's fields
 * stay set.
 */
package mobi.garlavel.bans.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * Binds the ban popup's content part: texts, the banned post's thumb and its states, and the taps on the thumb, the
 * play icon and the reload stub.
 */
public class BanContentViewController$ViewHolder_ViewBinding implements Unbinder {
    private BanContentViewController.ViewHolder target;

    /**
     * Kept only so unbind can remove its click listener; the same holds for the next two fields.
     */
    private View imageView;

    private View playImageView;

    private View errorLayoutView;

    @UiThread
    public BanContentViewController$ViewHolder_ViewBinding(final BanContentViewController.ViewHolder target, View source) {
        this.target = target;

        // One local view is reused for each lookup that also wires a click.
        View view;
        target.banText = Utils.findRequiredViewAsType(source, R.id.ban_text, "field 'banText'", TextView.class);
        target.banReasonText = Utils.findRequiredViewAsType(source, R.id.ban_reason_text, "field 'banReasonText'", TextView.class);
        // The thumb is both a field and a click target, and a layout without the id fails with the
        // quoted description.
        view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'goToImageContent'");
        target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToImageContent();
            }
        });
        // Bound as a plain View, with no cast.
        target.contentGroup = Utils.findRequiredView(source, R.id.contentGroup, "field 'contentGroup'");
        view = Utils.findRequiredView(source, R.id.playImage, "field 'playImage' and method 'goToVideoContent'");
        target.playImage = Utils.castView(view, R.id.playImage, "field 'playImage'", ImageView.class);
        playImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToVideoContent();
            }
        });
        target.thumbBackground = Utils.findRequiredView(source, R.id.thumbBackground, "field 'thumbBackground'");
        // The field is errorLayout but the id is gallery_not_loaded_stub, and a tap there calls
        // reload().
        view = Utils.findRequiredView(source, R.id.gallery_not_loaded_stub, "field 'errorLayout' and method 'reload'");
        target.errorLayout = view;
        errorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        // This id comes from the co.milavia.base module's resources, not the app's own R.
        target.progress = Utils.findRequiredViewAsType(source, co.milavia.base.R.id.progressView, "field 'progress'", DelayedProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is rejected with IllegalStateException.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        imageView.setOnClickListener(null);
        imageView = null;
        playImageView.setOnClickListener(null);
        playImageView = null;
        errorLayoutView.setOnClickListener(null);
        errorLayoutView = null;
    }
}
