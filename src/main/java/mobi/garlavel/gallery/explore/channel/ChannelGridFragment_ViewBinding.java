package mobi.garlavel.gallery.explore.channel;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of ChannelGridFragment:
 * sets its annotated resources; unbind has nothing to clear.
 */
public class ChannelGridFragment_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #ChannelGridFragment_ViewBinding(ChannelGridFragment, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public ChannelGridFragment_ViewBinding(ChannelGridFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ChannelGridFragment_ViewBinding(ChannelGridFragment target, Context context) {
    Resources res = context.getResources();
    target.mEmptyString = res.getString(R.string.feed_channel_grid_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
