package mobi.garlavel.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of SearchUserFragment:
 * sets its annotated resources; unbind has nothing to clear.
 */
public class SearchUserFragment_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #SearchUserFragment_ViewBinding(SearchUserFragment, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, Context context) {
    Resources res = context.getResources();
    target.usersNotFoundString = res.getString(R.string.search_users_not_found);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
