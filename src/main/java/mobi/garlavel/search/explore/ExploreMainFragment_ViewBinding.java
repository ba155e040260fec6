/*
 * Connects an ExploreMainFragment to its inflated layout. The constructor looks up each required
 * view by id, checks its type and stores it in the fragment's field. It then attaches focus, text
 * and click listeners that call the fragment's handlers, and reads the fade duration resource. The
 * parent binding handles the inherited fields first. unbind undoes all of this once, clearing
 * fields and detaching listeners, and throws if it is called again.
 */
package mobi.garlavel.search.explore;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.milavia.bricks.extras.glider.Glider;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;

public class ExploreMainFragment_ViewBinding extends ToolbarFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ExploreMainFragment target;

  /**
   * Views that received listeners are kept here so unbind can still detach them after the
   * fragment's fields are cleared.
   */
  private View searchFieldView;

  private TextWatcher searchFieldTextWatcher;

  private View searchBackButtonView;

  private View clearTextButtonView;

  @UiThread
  public ExploreMainFragment_ViewBinding(final ExploreMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGridContainer = Utils.findRequiredViewAsType(source, R.id.grid_container, "field 'mGridContainer'", FrameLayout.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'mSearchContainer'", FrameLayout.class);
    target.mGlider = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.glider, "field 'mGlider'", Glider.class);
    target.mSearchFieldLayout = Utils.findRequiredView(source, com.gnext.x.R.id.search_field_layout, "field 'mSearchFieldLayout'");
    View view;
    // A missing view makes findRequiredView throw, with the description string naming what needed
    // it; castView throws the same way if the view is not an EditText.
    view = Utils.findRequiredView(source, com.gnext.x.R.id.etSearch, "field 'mSearchField', method 'onFocusChanged', and method 'onAfterTextChanged'");
    target.mSearchField = Utils.castView(view, com.gnext.x.R.id.etSearch, "field 'mSearchField'", EditText.class);
    searchFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    // Only afterTextChanged is forwarded, so onAfterTextChanged sees the final text of each edit.
    searchFieldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchFieldTextWatcher);
    view = Utils.findRequiredView(source, com.gnext.x.R.id.ivSearchBackIcon, "field 'mSearchBackButton' and method 'searchBackButton'");
    target.mSearchBackButton = Utils.castView(view, com.gnext.x.R.id.ivSearchBackIcon, "field 'mSearchBackButton'", ImageView.class);
    searchBackButtonView = view;
    // Debounced: after one click, further clicks are dropped until the listener re-enables itself,
    // so a quick double tap runs searchBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search_field, "field 'mClearTextButton' and method 'clearText'");
    target.mClearTextButton = Utils.castView(view, R.id.clear_search_field, "field 'mClearTextButton'", ImageView.class);
    clearTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.mExploreMainLayout = Utils.findRequiredViewAsType(source, R.id.explore_main_layout, "field 'mExploreMainLayout'", FrameLayout.class);
    target.mExploreContainer = Utils.findRequiredView(source, R.id.explore_container, "field 'mExploreContainer'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the source view's resources because this field is an int with no view to look up.
    target.mDefaultAnimationTime = res.getInteger(R.integer.animation_duration_200);
  }

  @Override
  public void unbind() {
    ExploreMainFragment target = this.target;
    // A second unbind fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridContainer = null;
    target.mSearchContainer = null;
    target.mGlider = null;
    target.mSearchFieldLayout = null;
    target.mSearchField = null;
    target.mSearchBackButton = null;
    target.mClearTextButton = null;
    target.mExploreMainLayout = null;
    target.mExploreContainer = null;

    // The watcher is removed by reference, which is why it was stored in a field.
    searchFieldView.setOnFocusChangeListener(null);
    ((TextView) searchFieldView).removeTextChangedListener(searchFieldTextWatcher);
    searchFieldTextWatcher = null;
    searchFieldView = null;
    searchBackButtonView.setOnClickListener(null);
    searchBackButtonView = null;
    clearTextButtonView.setOnClickListener(null);
    clearTextButtonView = null;

    // Parent unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
