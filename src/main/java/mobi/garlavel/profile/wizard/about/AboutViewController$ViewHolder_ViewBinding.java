/*
 * Looks up the about text field, the birth date and gender items and the navigate button, and
 * assigns them to the holder. It also attaches a text watcher that passes each edit of the about
 * text to onAboutTextChanged after the change is applied. The watcher is kept next to its view so
 * unbind can remove exactly this listener. The navigate button id comes from another package's R
 * class, so the layout must use that id.
 */
package mobi.garlavel.profile.wizard.about;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.EditTextEx;
import mobi.garlavel.view.settings.SettingsItemLayout;

/**
 * Binds the about page's views; every edit of the about text goes to onAboutTextChanged after the
 * text changed.
 */
public class AboutViewController$ViewHolder_ViewBinding implements Unbinder {
    private AboutViewController.ViewHolder target;

    /**
     * Both are held only for unbind, which needs the view and the watcher to detach the listener.
     */
    private View aboutView;
    private TextWatcher aboutWatcher;

    @UiThread
    public AboutViewController$ViewHolder_ViewBinding(final AboutViewController.ViewHolder target, View source) {
        this.target = target;

        // One lookup serves both the field and the watcher; castView then checks that the view is
        // an EditTextEx and throws if it is not.
        View view = Utils.findRequiredView(source, R.id.about, "field 'aboutText' and method 'onAboutTextChanged'");
        target.aboutText = Utils.castView(view, R.id.about, "field 'aboutText'", EditTextEx.class);
        aboutView = view;
        aboutWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // afterTextChanged receives the field's Editable, so the handler sees the whole
                // current text, not just the part that changed.
                target.onAboutTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(aboutWatcher);
        target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirth'", SettingsItemLayout.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", SettingsItemLayout.class);
        target.navigateButton = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.navigateButton, "field 'navigateButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Because the target is set to null on the first unbind, a second call fails this check
        // and throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ((TextView) aboutView).removeTextChangedListener(aboutWatcher);
        // Dropping the watcher releases the anonymous object that captures the target.
        aboutWatcher = null;
        aboutView = null;
    }
}
