/*
 * Looks up every view a NewCommentsFragment needs inside one source view, stores them in the
 * fragment's fields, and routes clicks on five of those views to fragment methods through
 * debouncing listeners. The superclass binding runs first, so its fields are filled before this
 * class adds its own; then a color and a string are read from the source's resources. The
 * constructor and unbind form a strict pair: unbind nulls every field set here, detaches the five
 * listeners, clears the base bindings, and may run only once per binding.
 */
package mobi.garlavel.comments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import mobi.garlavel.R;
import mobi.garlavel.common.CommonFeedAdapterComponent_ViewBinding;
import mobi.garlavel.view.RelativeLayoutEx;

/**
 * Holds the fragment and the clicked views so that unbind can later detach exactly what the
 * constructor attached.
 */
public class NewCommentsFragment_ViewBinding extends CommonFeedAdapterComponent_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value marks a binding that is already
     * cleared.
     */
    private NewCommentsFragment target;

    /**
     * Views that received click listeners. They are kept here because two of them, the delete and
     * cancel buttons, are stored in no fragment field, and unbind needs all five to remove their
     * listeners.
     */
    private View commentSliderView;
    private View sliderBaloonLayoutView;
    private View clickInterceptorView;
    private View deleteCommentsButtonView;
    private View cancelDeleteMessagesButtonView;

    @UiThread
    public NewCommentsFragment_ViewBinding(final NewCommentsFragment target, View source) {
        // Base bindings go first and the base unbind runs last, so setup and teardown mirror each
        // other.
        super(target, source);

        this.target = target;

        // A view that is missing from source, or has the wrong type, makes this lookup throw with
        // the quoted field name in its message, so the layout must contain every id used here.
        target.commentsView = Utils.findRequiredViewAsType(source, R.id.commentsRecyclerView, "field 'commentsView'",
                RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // so that a missing view reports each use.
        view = Utils.findRequiredView(source, R.id.commentSlider, "field 'commentSlider' and method 'onCloseComments'");
        target.commentSlider = Utils.castView(view, R.id.commentSlider, "field 'commentSlider'", RelativeLayoutEx.class);
        commentSliderView = view;
        // The debouncing listener ignores repeat taps that arrive before clicks are re-enabled on
        // the main thread, so a quick double tap calls onCloseComments once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view keeps the fragment reachable
                // until unbind removes the listener.
                target.onCloseComments();
            }
        });
        target.commentsTitle = Utils.findRequiredViewAsType(source, R.id.commentsTitle, "field 'commentsTitle'",
                TextView.class);
        target.sliderBaloon = Utils.findRequiredViewAsType(source, R.id.slider_baloon, "field 'sliderBaloon'",
                TextView.class);
        // Stored as a FrameLayout, so the layout must use that type or a subclass for this id.
        view = Utils.findRequiredView(source, R.id.slider_baloon_layout, "field 'sliderBaloonLayout' and method 'onUpdateComments'");
        target.sliderBaloonLayout = Utils.castView(view, R.id.slider_baloon_layout, "field 'sliderBaloonLayout'",
                FrameLayout.class);
        sliderBaloonLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateComments();
            }
        });
        // These ids come from com.gnext.x.R rather than mobi.garlavel.R, but they are still looked
        // up inside the same source view.
        target.reportLayout = Utils.findRequiredView(source, com.gnext.x.R.id.reportLayout, "field 'reportLayout'");
        target.reportText = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.reportText, "field 'reportText'", TextView.class);
        target.reportEmodji = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.reportEmodji, "field 'reportEmodji'", TextView.class);
        target.additionalLayout = Utils.findRequiredView(source, com.gnext.x.R.id.additionalLayout, "field 'additionalLayout'");
        // The interceptor is stored as a plain View with no cast, and its clicks call
        // commentaryModeClickInterceptor.
        view = Utils.findRequiredView(source, R.id.clickInterceptor,
                "field 'clickInterceptor' and method 'commentaryModeClickInterceptor'");
        target.clickInterceptor = view;
        clickInterceptorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commentaryModeClickInterceptor();
            }
        });
        target.commentInputContainer = Utils.findRequiredView(source, R.id.commentInputContainer,
                "field 'commentInputContainer'");
        target.commentsMassDeleteLayout = Utils.findRequiredView(source, R.id.commentsSelectionActions,
                "field 'commentsMassDeleteLayout'");
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'",
                ViewGroup.class);
        target.mSelectedCommentsCounter = Utils.findRequiredViewAsType(source, R.id.deletedMessagesCounter,
                "field 'mSelectedCommentsCounter'", TextView.class);
        target.mDeleteMessagesText = Utils.findRequiredViewAsType(source, R.id.deleteMessagesText, "field 'mDeleteMessagesText'",
                TextView.class);
        target.overlayAnimationView = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.overlay_animation, "field 'overlayAnimationView'",
                LottieAnimationView.class);
        // No fragment field holds this button. Only this binding keeps it, so that unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.deleteCommentsButton, "method 'deleteSelectedComments'");
        deleteCommentsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteSelectedComments();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelDeleteMessagesButton, "method 'cancelMassCommentDeletion'");
        cancelDeleteMessagesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelMassCommentDeletion();
            }
        });

        // Resources come from the source view's context, so the color and the string follow that
        // view's theme and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();

        // ContextCompat resolves the color the same way on older and newer API levels and applies
        // the context theme where supported.
        target.fadeColor = ContextCompat.getColor(context, R.color.comment_fade_color);
        target.commentsEmptyString = res.getString(R.string.comments_empty);
    }

    /**
     * Drops the fragment's references to the bound views. A second call throws instead of passing
     * silently.
     */
    @Override
    public void unbind() {
        NewCommentsFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later step fails, the binding stays marked
        // as cleared.
        this.target = null;

        target.commentsView = null;
        target.commentSlider = null;
        target.commentsTitle = null;
        target.sliderBaloon = null;
        target.sliderBaloonLayout = null;
        target.reportLayout = null;
        target.reportText = null;
        target.reportEmodji = null;
        target.additionalLayout = null;
        target.clickInterceptor = null;
        target.commentInputContainer = null;
        target.commentsMassDeleteLayout = null;
        target.mContentLayout = null;
        target.mSelectedCommentsCounter = null;
        target.mDeleteMessagesText = null;
        target.overlayAnimationView = null;

        // Listeners are detached before the references are dropped; otherwise each view would keep
        // its anonymous listener and, through it, the fragment.
        commentSliderView.setOnClickListener(null);
        commentSliderView = null;
        sliderBaloonLayoutView.setOnClickListener(null);
        sliderBaloonLayoutView = null;
        clickInterceptorView.setOnClickListener(null);
        clickInterceptorView = null;
        deleteCommentsButtonView.setOnClickListener(null);
        deleteCommentsButtonView = null;
        cancelDeleteMessagesButtonView.setOnClickListener(null);
        cancelDeleteMessagesButtonView = null;

        // Base teardown runs last, in the reverse of the constructor's order.
        super.unbind();
    }
}
