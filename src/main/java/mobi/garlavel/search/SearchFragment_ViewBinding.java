/*
 * Binds SearchFragment's three view fields to views in the inflated layout, on top of the toolbar
 * bindings that the superclass sets, and clears all of them again on unbind.
 */
package mobi.garlavel.search;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.FragmentTabWidget;

public class SearchFragment_ViewBinding extends ToolbarFragment_ViewBinding {
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        // The superclass binds first, so the toolbar views are in place before these lookups run.
        // Each lookup fails at once if the id is missing or the view has another type, and the
        // quoted field name appears in the error message.
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", FragmentTabWidget.class);
        target.recentSearchList = Utils.findRequiredViewAsType(source, R.id.recentSearchList, "field 'recentSearchList'", ListView.class);
        // The id for viewPager comes from com.gnext.x.R, not mobi.garlavel.R. The layout must
        // therefore use that resource's id.
        target.viewPager = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Target is cleared before the fields, so a second unbind throws. super.unbind runs last,
        // so this class's fields are cleared before the superclass clears its own.
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.recentSearchList = null;
        target.viewPager = null;

        super.unbind();
    }
}
