/*
 * Looks up TagsEditActivity's views in a root view, the window decor view by default, and assigns
 * them to the activity's fields. It routes clicks on the tags view to onTagsClick and item clicks
 * in the recent list to onRecentItemClick. unbind undoes all of this once; a second call throws.
 */
package mobi.garlavel.gallery.explore.tag;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.garlavel.imort.taggroup.TagViewGroup;

import com.gnext.x.R;

public class TagsEditActivity_ViewBinding implements Unbinder {
  private TagsEditActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been nulled.
   */
  private View tagsView;

  private View recentListView;

  @UiThread
  public TagsEditActivity_ViewBinding(TagsEditActivity target) {
    // The decor view only holds the layout after setContentView, which is why onCreate binds after
    // calling it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagsEditActivity_ViewBinding(final TagsEditActivity target, View source) {
    this.target = target;

    // The toolbar id comes from com.gnext.x.R, while the other ids come from mobi.garlavel.R. Each
    // lookup is required and throws if the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, mobi.garlavel.R.id.tags, "field 'tags' and method 'onTagsClick'");
    target.tags = Utils.castView(view, mobi.garlavel.R.id.tags, "field 'tags'", TagViewGroup.class);
    tagsView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onTagsClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagsClick(Utils.castParam(p0, "doClick", 0, "onTagsClick", 0, TagViewGroup.class));
      }
    });
    target.tagsCounter = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.tags_counter, "field 'tagsCounter'", TextView.class);
    view = Utils.findRequiredView(source, mobi.garlavel.R.id.recentListView, "field 'recentListView' and method 'onRecentItemClick'");
    target.recentListView = Utils.castView(view, mobi.garlavel.R.id.recentListView, "field 'recentListView'", ListView.class);
    recentListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the clicked view and row id are ignored.
        target.onRecentItemClick(p2);
      }
    });
    target.suggestTagsContainer = Utils.findRequiredView(source, mobi.garlavel.R.id.suggestTagsContainer, "field 'suggestTagsContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsEditActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tags = null;
    target.tagsCounter = null;
    target.recentListView = null;
    target.suggestTagsContainer = null;

    // Listeners are removed through the saved view references so those views stop calling into the
    // unbound activity.
    tagsView.setOnClickListener(null);
    tagsView = null;
    ((AdapterView<?>) recentListView).setOnItemClickListener(null);
    recentListView = null;
  }
}
