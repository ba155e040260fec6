/*
 * Binds SettingsFragment's views after the parent binding runs, looking up the toolbar and the
 * country row in the given source view and routing clicks on the row to onCountryClick. unbind
 * clears the fragment's fields and the row's listener, then lets the parent unbind.
 */
package mobi.garlavel.settings;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.settings.SettingsItemLayout;

/**
 * ButterKnife binding for SettingsFragment. The toolbar id is taken from com.gnext.x.R, while the
 * country row id is taken from mobi.garlavel.R.
 */
public class SettingsFragment_ViewBinding extends ToolbarFragment_ViewBinding {

    private SettingsFragment target;

    private View countrySettingsView;

    @UiThread
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Throws if the row is missing. The message names both the field and the click method
        // because one view serves both.
        view = Utils.findRequiredView(source, mobi.garlavel.R.id.countrySettings, "field 'countrySettings' and method 'onCountryClick'");
        target.countrySettings = Utils.castView(view,mobi.garlavel.R.id.countrySettings, "field 'countrySettings'", SettingsItemLayout.class);
        this.countrySettingsView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so quick
        // repeated taps do not stack onCountryClick calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCountryClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.countrySettings = null;

        this.countrySettingsView.setOnClickListener(null);
        this.countrySettingsView = null;

        super.unbind();
    }
}
