package mobi.garlavel.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * View binding of AbstractContentFragment: the base binds no views of its own (it looks them up
 * when its view is created); the bindings of its subclasses build on it.
 */
public class AbstractContentFragment_ViewBinding implements Unbinder {

    private AbstractContentFragment<?, ?, ?> target;

    @UiThread
    public AbstractContentFragment_ViewBinding(AbstractContentFragment<?, ?, ?> target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
