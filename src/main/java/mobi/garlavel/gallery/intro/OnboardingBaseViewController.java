package mobi.garlavel.gallery.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.airbnb.lottie.LottieAnimationView;

import co.milavia.bricks.views.ImageViewEx;

import mobi.garlavel.gallery.GalleryViewProvider;
import mobi.garlavel.gallery.OverlayVisibilityCallback;

/**
 * A long intro laid over the gallery's content view: inflates its layout there, binds its views,
 * tells the callbacks when it covers the gallery and removes itself when it ends. Subclasses say
 * what each press of the got-it button does.
 */
public abstract class OnboardingBaseViewController implements ILongIntroViewController {

    LottieAnimationView introAnimation;
    View introSloganLayout;
    TextView tvIntroSlogan;
    TextView introTextSmall;
    View introContentLayout;
    View descriptions;
    View background;
    View screenBlocker;
    TextView centralText;
    Button screenButton;
    ImageViewEx menuButtonPlaceholder;
    View introRoot;
    View ivLeftIntoTap;
    View ivRightIntoTap;

    private final GalleryViewProvider galleryViewProvider;
    private final ArraySet<OverlayVisibilityCallback> callbacks = new ArraySet<>();

    @Nullable
    private LongIntroActionListener actionListener;
    @Nullable
    private OnboardingBaseViewController_ViewBinding binding;
    @Nullable
    private View layout;

    protected OnboardingBaseViewController(GalleryViewProvider galleryViewProvider) {
        this.galleryViewProvider = galleryViewProvider;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Called once the views are bound, to show the first step.
     */
    protected abstract void onIntroShown(Context context);

    /**
     * The got-it button of the current step was pressed.
     */
    protected abstract void onGotItClick();

    @Override
    public void startLongIntro(Context context) {
        // Started once: a second start while it is shown does nothing.
        if (layout != null) {
            return;
        }
        ViewGroup contentView = (ViewGroup) galleryViewProvider.getContentView();
        if (contentView == null) {
            return;
        }
        layout = LayoutInflater.from(context).inflate(getLayoutId(), contentView, false);
        contentView.addView(layout);
        binding = new OnboardingBaseViewController_ViewBinding(this, layout);
        notifyVisibility(true);
        onIntroShown(context);
    }

    /**
     * Removes the intro from the screen and tells the callbacks that the gallery is free again.
     */
    protected void finishIntro() {
        if (layout == null) {
            return;
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        layout = null;
        notifyVisibility(false);
    }

    protected boolean isShown() {
        return layout != null;
    }

    protected void performAction(int action) {
        if (actionListener != null) {
            actionListener.onActionCompleted(action);
        }
    }

    private void notifyVisibility(boolean shown) {
        for (OverlayVisibilityCallback callback : new ArraySet<>(callbacks)) {
            callback.onVisibilityChanged(shown);
        }
    }

    @Override
    public void addIntroCallback(OverlayVisibilityCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeIntroCallback(OverlayVisibilityCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void setLongIntroActionListener(@Nullable LongIntroActionListener listener) {
        actionListener = listener;
    }
}
