/*
 * Fills a SettingsItemLayout's view fields by looking up required child views by id in a source
 * view, and loads a resource colour into the layout. unbind clears the view references once and
 * throws if called again, so a binding instance cannot be reused after unbinding.
 */
package mobi.garlavel.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class SettingsItemLayout_ViewBinding implements Unbinder {

    private SettingsItemLayout target;

    @UiThread
    public SettingsItemLayout_ViewBinding(SettingsItemLayout target) {
        // Uses the layout itself as the view tree to search for the child views.
        this(target, target);
    }

    @UiThread
    public SettingsItemLayout_ViewBinding(SettingsItemLayout target, View source) {
        this.target = target;

        target.itemMainText = Utils.findRequiredViewAsType(source, R.id.itemMainText, "field 'itemMainText'", TextView.class);
        target.itemBottomText = Utils.findRequiredViewAsType(source, R.id.itemBottomText, "field 'itemBottomText'", TextView.class);
        target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.itemSwitch, "field 'itemSwitch'", SwitchCompat.class);

        // Resolved through the source view's context at bind time. Because it is a primitive, it
        // keeps its value after unbind.
        target.defaultMainTextColor = ContextCompat.getColor(source.getContext(), R.color.white_75);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingsItemLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemMainText = null;
        target.itemBottomText = null;
        target.itemSwitch = null;
    }
}
