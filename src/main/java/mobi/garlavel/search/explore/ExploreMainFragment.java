/*
 * Hosts two child screens in one frame, a grid in grid_container and a search screen in
 * search_container, and switches between them by fading the grid's alpha. Focus changes on the
 * search field, the back icon and the system back button call showSearchFragment or
 * resetToGrid/showGridFragment. Those methods restyle the field and icon, start the fade, record
 * the mode in mFragmentTag and tell the banner-ad host listener whether a banner may show.
 * mFragmentTag is saved in the state bundle and applied again in onResume. A keyboard listener,
 * registered only while the fragment is appeared, marks the field active or inactive, and typed
 * text is forwarded to the search child.
 */
package mobi.garlavel.search.explore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import co.milavia.bricks.extras.glider.Glider;
import co.milavia.bricks.extras.utils.TintUtils;
import co.milavia.bricks.extras.utils.ViewUtils;

import javax.inject.Inject;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.main.MenuFragment;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.search.SearchFragment;

public class ExploreMainFragment extends MenuFragment implements BannerAdHost {

    /**
     * Bundle key under which onSaveInstanceState stores mFragmentTag; the two tags below serve
     * both as child fragment tags and as the mode values held in mFragmentTag.
     */
    private static final String FRAGMENT_TO_OPEN_KEY = "FRAGMENT_TO_OPEN_KEY";
    private static final String GRID_FRAGMENT_TAG = "GRID_FRAGMENT";
    private static final String SEARCH_FRAGMENT_TAG = "SEARCH_FRAGMENT";

    @BindView(R.id.grid_container)
    protected FrameLayout mGridContainer;
    @BindView(R.id.search_container)
    protected FrameLayout mSearchContainer;
    /**
     * Fade length used in both directions; it is read from an integer resource during binding, not
     * looked up as a view.
     */
    @BindInt(R.integer.animation_duration_200)
    protected int mDefaultAnimationTime;
    @BindView(com.gnext.x.R.id.glider)
    protected Glider mGlider;
    @BindView(com.gnext.x.R.id.search_field_layout)
    protected View mSearchFieldLayout;
    @BindView(com.gnext.x.R.id.etSearch)
    protected EditText mSearchField;
    @BindView(com.gnext.x.R.id.ivSearchBackIcon)
    protected ImageView mSearchBackButton;
    @BindView(R.id.clear_search_field)
    protected ImageView mClearTextButton;
    @BindView(R.id.explore_main_layout)
    protected FrameLayout mExploreMainLayout;
    @BindView(R.id.explore_container)
    View mExploreContainer;

    @Inject
    KeyboardController mKeyboardController;
    @Inject
    InputMethodManager mInputMethodManager;
    @Inject
    IFeaturedCollectiveTabsToolbarController mRecommendedToolbarController;
    @Inject
    ExploreMainPageCriterion mExploreMainPageCriterion;

    protected Unbinder mUnbinder;
    /**
     * Starts true to match the grid mode that onCreate picks by default; updateBannerAdState
     * compares against it, so listeners hear only real changes.
     */
    private boolean mIsBannerAdAvailable = true;
    private BannerAdHost.OnHostStateUpdateListener mOnHostStateUpdateListener;
    private String mFragmentTag;
    /**
     * Set by the keyboard callbacks; clearText reads it to decide whether to force the keyboard
     * open.
     */
    private boolean mKeyboardShowed;
    /**
     * Needed to forward typed text; assigned in onCreateView to either the child restored by tag
     * or a new one.
     */
    private SearchFragment mSearchFragment;

    private final KeyboardController.IKeyboardListener mKeyboardListener =
            (visible, changed, height, rootHeight) -> onKeyboardVisibilityChanged(visible, changed, height, rootHeight);

    /**
     * Applied when the grid has faded out; visibility is swapped only at the end so the grid stays
     * drawn while its alpha drops.
     */
    private final Animator.AnimatorListener mSearchEndAnimationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            mSearchContainer.setVisibility(View.VISIBLE);
            mGridContainer.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Counterpart applied when the grid has faded back in, leaving only the grid visible.
     */
    private final Animator.AnimatorListener mGridEndAnimationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            mSearchContainer.setVisibility(View.INVISIBLE);
            mGridContainer.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onAppearedChanged(boolean appeared) {
        super.onAppearedChanged(appeared);
        if (appeared) {
            mKeyboardController.addListener(mKeyboardListener);
        } else {
            mKeyboardController.removeListener(mKeyboardListener);
        }
    }

    @NonNull
    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return super.getDefaultToolbarDecoration().addToolbarExtension(mRecommendedToolbarController);
    }

    @Override
    public boolean isBannerAdAvailable() {
        return mIsBannerAdAvailable;
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onAfterTextChanged(Editable text) {
        String textToSearch = text.toString();
        if (textToSearch.isEmpty()) {
            mClearTextButton.setVisibility(View.INVISIBLE);
        } else {
            mClearTextButton.setVisibility(View.VISIBLE);
        }

        mSearchFragment.onQueryTextChange(textToSearch);
    }

    @Override
    public boolean onBackPressed() {
        if (mSearchContainer.getVisibility() == View.VISIBLE) {
            mSearchField.clearFocus();
            resetToGrid();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeyboardShowed = false;

        if (savedInstanceState != null) {
            mFragmentTag = savedInstanceState.getString(FRAGMENT_TO_OPEN_KEY);
            if (mFragmentTag == null) {
                mFragmentTag = GRID_FRAGMENT_TAG;
            }
        } else {
            mFragmentTag = GRID_FRAGMENT_TAG;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.explore_main_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, root);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setReorderingAllowed(true);

        mSearchFragment = (SearchFragment) childFragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (mSearchFragment == null) {
            mSearchFragment = new SearchFragment();
            transaction.add(R.id.search_container, mSearchFragment, SEARCH_FRAGMENT_TAG);
        }
        ExploreFragment exploreFragment = (ExploreFragment) childFragmentManager.findFragmentByTag(GRID_FRAGMENT_TAG);
        if (exploreFragment == null) {
            transaction.add(R.id.grid_container, new ExploreFragment(), GRID_FRAGMENT_TAG);
        }
        transaction.commitNow();

        // Editor actions go to onSearchEditorAction, which consumes only the search action.
        mSearchField.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        return root;
    }

    @Override
    public void onDestroyView() {
        mGridContainer.animate().setListener(null);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @OnFocusChange(R.id.etSearch)
    protected void onFocusChanged(View v, boolean hasFocus) {
        if (!isAppeared()) {
            return;
        }

        if (hasFocus) {
            setGliderState(0);
            showSearchFragment();
        } else if (TextUtils.isEmpty(mSearchField.getText())) {
            resetToGrid();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        switch (mFragmentTag) {
            case SEARCH_FRAGMENT_TAG:
                showSearchFragment();
                break;
            case GRID_FRAGMENT_TAG:
            default:
                showGridFragment();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(FRAGMENT_TO_OPEN_KEY, mFragmentTag);
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtils.applyFitWindowAndInsets(mExploreMainLayout);
    }

    @Override
    public void onStop() {
        super.onStop();
        mKeyboardController.hideKeyboard(mSearchField);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchField.clearFocus();
    }

    @OnClick(R.id.ivSearchBackIcon)
    protected void searchBackButton() {
        if (mFragmentTag.equals(SEARCH_FRAGMENT_TAG)) {
            mSearchField.setText("");
            resetToGrid();
        } else {
            mSearchField.requestFocus();
        }
    }

    @OnClick(R.id.clear_search_field)
    protected void clearText() {
        mSearchField.setText("");
        if (!mKeyboardShowed) {
            showSoftKeyboard();
        }
    }

    @Override
    public void setUpdateListener(BannerAdHost.OnHostStateUpdateListener listener) {
        mOnHostStateUpdateListener = listener;
    }

    private void onKeyboardHidden() {
        mKeyboardShowed = false;
        setSearchFieldActive(false);
    }

    private void onKeyboardShown() {
        mKeyboardShowed = true;
        setSearchFieldActive(true);
    }

    private void showSoftKeyboard() {
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void setSearchFieldActive(boolean isActive) {
        // The selected state of the field layout and the field's focus follow isActive; the clear
        // icon is the same cross, tinted for the active or inactive look.
        mSearchFieldLayout.setSelected(isActive);
        Drawable clearIcon;
        if (isActive) {
            mSearchField.requestFocus();
            clearIcon = TintUtils.getTintedDrawableFromResources(requireContext(), R.drawable.ic_cross, R.color.darkBlue_alpha30);
        } else {
            mSearchField.clearFocus();
            clearIcon = TintUtils.getTintedDrawableFromResources(requireContext(), R.drawable.ic_cross, R.color.white_30);
        }
        mClearTextButton.setImageDrawable(clearIcon);
    }

    // any non-zero state shows the glider, zero hides it
    private void setGliderState(int state) {
        if (state != 0) {
            mGlider.show(true);
        } else {
            mGlider.hide(true);
        }
    }

    private void resetToGrid() {
        // Shows the glider again, since 1 is non-zero, then switches to the grid and hides the
        // keyboard.
        setGliderState(1);
        showGridFragment();
        mKeyboardController.hideKeyboard(mSearchField);
    }

    private void showGridFragment() {
        // Resets the field, puts the search icon on the back button and drops the search container
        // to alpha 0 at once while the grid fades in. Switching the mode to grid also allows the
        // banner ad.
        setSearchFieldActive(false);
        mSearchField.setText("");
        Drawable gridIcon = TintUtils.getTintedDrawableFromResources(requireContext(), R.drawable.search, R.color.white_30);
        mSearchBackButton.setImageDrawable(gridIcon);
        mSearchContainer.setAlpha(0);
        mGridContainer.animate()
                .setListener(mGridEndAnimationListener)
                .setDuration(mDefaultAnimationTime)
                .alpha(1);
        mFragmentTag = GRID_FRAGMENT_TAG;
        updateBannerAdState(true);
    }

    private void updateBannerAdState(boolean isBannerAdAvailable) {
        // Notifies only on an actual change. Two grid switches in a row give at most one call, and
        // nothing is sent before setUpdateListener registers a listener.
        if (mIsBannerAdAvailable == isBannerAdAvailable) {
            return;
        }

        mIsBannerAdAvailable = isBannerAdAvailable;
        if (mOnHostStateUpdateListener != null) {
            mOnHostStateUpdateListener.onHostStateUpdate();
        }
    }

    private void showSearchFragment() {
        // Mirror of showGridFragment: the search container becomes opaque at once and the grid
        // fades out over it, with visibility swapped by mSearchEndAnimationListener at the end.
        // Banners are disallowed in search mode, and the typed query is kept.
        setSearchFieldActive(true);
        Drawable arrowBackIcon = TintUtils.getTintedDrawableFromResources(requireContext(), R.drawable.arrow_back, R.color.deepBlue_60);
        mSearchBackButton.setImageDrawable(arrowBackIcon);
        mSearchContainer.setAlpha(1);
        mGridContainer.animate()
                .setListener(mSearchEndAnimationListener)
                .setDuration(mDefaultAnimationTime)
                .alpha(0);
        mFragmentTag = SEARCH_FRAGMENT_TAG;
        updateBannerAdState(false);
    }

    private void showKeyboard() {
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed, by asking the input method for an implicit show;
        // other actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            showKeyboard();
            return true;
        }

        return false;
    }

    private void onKeyboardVisibilityChanged(boolean visible, boolean changed, int height, int rootHeight) {
        // Sends each keyboard report to the shown or hidden handler, which set mKeyboardShowed and
        // restyle the field.
        if (visible) {
            onKeyboardShown();
        } else {
            onKeyboardHidden();
        }
    }
}
