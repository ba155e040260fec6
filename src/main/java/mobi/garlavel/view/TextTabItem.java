/*
 * Tab item that shows only a text title. createTabView inflates the view through the base class,
 * then binds the text view from it; setTabTitle writes the title into that view. Icon setters are
 * no-ops.
 */
package mobi.garlavel.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.garlavel.R;

public class TextTabItem extends FragmentTabWidget.BaseTabItem {

    public TextTabItem(int fragmentTag, String title) {
        super(fragmentTag, title);
    }

    /**
     * Not private because the binding class in this package assigns it directly.
     */
    @BindView(R.id.tab_text) protected TextView textView;

    @Override
    protected View createTabView(LayoutInflater inflater, ViewGroup parent) {
        final View view = super.createTabView(inflater, parent);
        // Fills textView from the inflated view; setTabTitle depends on it being set here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setTabTitle(View view, String title) {
        textView.setText(title);
    }

    @Override
    protected void setTabIcon(View view, Drawable icon) {
        // this method is unsupported
    }

    @Override
    protected void setTabSelectedIcon(View view, Drawable activeIcon) {
        // this method is unsupported
    }
}
