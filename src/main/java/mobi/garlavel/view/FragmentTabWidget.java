package mobi.garlavel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs over a ViewPager, one tab a page in the order the tabs are added, each taking an
 * equal share of the width. A click on a tab turns the pager to its page and a turn of the pager
 * selects its tab; the listener hears which tab was selected and which one was left.
 */
public class FragmentTabWidget extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Hears the tab changes of the widget, by tab (and page) index.
     */
    public interface FragmentTabStateListener {
        void onFragmentTabSelected(int pos);

        void onFragmentTabUnselected(int pos);
    }

    private final List<BaseTabItem> tabs = new ArrayList<>();

    @Nullable
    private ViewPager viewPager;

    @Nullable
    private FragmentTabStateListener listener;

    private int selectedTab;

    public FragmentTabWidget(Context context) {
        this(context, null);
    }

    public FragmentTabWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentTabWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Binds the widget to viewPager and starts it over with no tabs; selectedTab is the index of
     * the tab shown selected once it is added.
     */
    public void setup(@NonNull ViewPager viewPager, @Nullable FragmentTabStateListener listener, int selectedTab) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.listener = listener;
        this.selectedTab = selectedTab;
        tabs.clear();
        removeAllViews();
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Appends the tab of the next page.
     */
    public void addPage(@NonNull BaseTabItem item) {
        final int position = tabs.size();
        View view = item.create(LayoutInflater.from(getContext()), this);
        view.setOnClickListener(v -> selectTab(position));
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(item);
        item.updateState(position == selectedTab, true);
    }

    public void selectTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        } else {
            onPageSelected(position);
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Override
    public void onPageSelected(int position) {
        if (position == selectedTab) {
            return;
        }
        int previous = selectedTab;
        selectedTab = position;
        if (previous >= 0 && previous < tabs.size()) {
            tabs.get(previous).updateState(false, false);
            if (listener != null) {
                listener.onFragmentTabUnselected(previous);
            }
        }
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).updateState(true, false);
            if (listener != null) {
                listener.onFragmentTabSelected(position);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * One tab: its view is inflated from a layout and given the title and the icons, then marked
     * selected or not as the tab changes.
     */
    public abstract static class BaseTabItem {

        private final int layoutId;

        @Nullable
        private final String title;

        @Nullable
        private final Drawable icon;

        @Nullable
        private final Drawable selectedIcon;

        @Nullable
        private View view;

        public BaseTabItem(int layoutId, @Nullable String title) {
            this(layoutId, title, null, null);
        }

        public BaseTabItem(int layoutId, @Nullable String title, @Nullable Drawable icon, @Nullable Drawable selectedIcon) {
            this.layoutId = layoutId;
            this.title = title;
            this.icon = icon;
            this.selectedIcon = selectedIcon;
        }

        final View create(LayoutInflater inflater, ViewGroup parent) {
            View tabView = createTabView(inflater, parent);
            view = tabView;
            setTabTitle(tabView, title);
            setTabIcon(tabView, icon);
            setTabSelectedIcon(tabView, selectedIcon);
            return tabView;
        }

        protected View createTabView(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(layoutId, parent, false);
        }

        protected abstract void setTabTitle(View view, String title);

        protected abstract void setTabIcon(View view, Drawable icon);

        protected abstract void setTabSelectedIcon(View view, Drawable icon);

        /**
         * initial is true for the state a tab gets when it is added, false for a change.
         */
        protected void updateState(boolean selected, boolean initial) {
            if (view != null) {
                view.setSelected(selected);
            }
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public View getView() {
            return view;
        }
    }

    /**
     * A tab with a label, an icon and another icon while it is selected, put into its view by
     * applyText, applyIcon and applyActiveIcon.
     */
    public abstract static class TabItem extends BaseTabItem {

        public TabItem(int layoutResId, @Nullable String label, @Nullable Drawable icon, @Nullable Drawable activeIcon) {
            super(layoutResId, label, icon, activeIcon);
        }

        @Override
        protected final View createTabView(LayoutInflater inflater, ViewGroup parent) {
            return createView(inflater, parent);
        }

        protected View createView(LayoutInflater inflater, ViewGroup parent) {
            return super.createTabView(inflater, parent);
        }

        @Override
        protected final void setTabTitle(View view, String title) {
            if (title != null) {
                applyText(view, title);
            }
        }

        @Override
        protected final void setTabIcon(View view, Drawable icon) {
            applyIcon(view, icon);
        }

        @Override
        protected final void setTabSelectedIcon(View view, Drawable icon) {
            applyActiveIcon(view, icon);
        }

        protected abstract void applyText(View layout, String label);

        protected abstract void applyIcon(View layout, @Nullable Drawable icon);

        protected abstract void applyActiveIcon(View layout, @Nullable Drawable icon);
    }
}
