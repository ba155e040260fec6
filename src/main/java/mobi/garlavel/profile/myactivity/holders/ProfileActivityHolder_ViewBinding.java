package mobi.garlavel.profile.myactivity.holders;

import android.view.View;

import androidx.annotation.UiThread;

import mobi.garlavel.R;

/**
 * Binds the featured title text; the superclass binding handles the shared views.
 */
public class ProfileActivityHolder_ViewBinding extends CommonActivityHolder_ViewBinding {

    @UiThread
    public ProfileActivityHolder_ViewBinding(ProfileActivityHolder target, View source) {
        super(target, source);
        target.featuredEventString = source.getContext().getResources().getString(R.string.activity_featured_title);
    }
}
