package mobi.garlavel.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.garlavel.R;

/**
 * Tab that shows its title as text only; icons passed to it are ignored.
 */
public class TextTabItem extends FragmentTabWidget.BaseTabItem {

    public TextTabItem(int fragmentTag, String title) {
        super(fragmentTag, title);
    }

    @BindView(R.id.tab_text) protected TextView textView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        final View view = super.createView(inflater, parent);
        // Fills textView from the inflated view; bindTitle depends on it being set here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindTitle(View view, String title) {
        textView.setText(title);
    }

    @Override
    protected void bindIcon(View view, Drawable icon) {
        // this method is unsupported
    }

    @Override
    protected void bindActiveIcon(View view, Drawable activeIcon) {
        // this method is unsupported
    }
}
