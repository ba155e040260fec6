/*
 * View binding for NewExoAVContentViewController. After the base binding runs, it looks up the
 * required R.id.sound view, stores it as an ImageView in soundView, and routes its debounced
 * clicks to onSoundClick. unbind clears the field and the click listener, then calls the base
 * unbind. A second unbind throws.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.gallery_new.items.controllers.NewVideoContentViewController_ViewBinding;

public class NewExoAVContentViewController_ViewBinding extends NewVideoContentViewController_ViewBinding {

    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private NewExoAVContentViewController target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View soundClickView;

    @UiThread
    public NewExoAVContentViewController_ViewBinding(final NewExoAVContentViewController target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field and method that need this view, for the error
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.sound, "field 'soundView' and method 'onSoundClick'");
        target.soundView = Utils.castView(view, R.id.sound, "field 'soundView'", ImageView.class);
        soundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSoundClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewExoAVContentViewController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.soundView = null;

        soundClickView.setOnClickListener(null);
        soundClickView = null;

        super.unbind();
    }
}
