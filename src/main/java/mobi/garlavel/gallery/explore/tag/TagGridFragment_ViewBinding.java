package mobi.garlavel.gallery.explore.tag;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of TagGridFragment:
 * sets its annotated resources; unbind has nothing to clear.
 */
public class TagGridFragment_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #TagGridFragment_ViewBinding(TagGridFragment, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public TagGridFragment_ViewBinding(TagGridFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public TagGridFragment_ViewBinding(TagGridFragment target, Context context) {
    Resources res = context.getResources();
    target.mEmptyString = res.getString(R.string.feed_tag_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
