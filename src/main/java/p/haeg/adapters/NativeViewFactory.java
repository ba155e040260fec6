package p.haeg.adapters;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Finds a network's native ad view in a view hierarchy, by the packages of that network's views.
 */
public abstract class NativeViewFactory {
    private final String[] packages;

    protected NativeViewFactory(@NonNull String... packages) {
        this.packages = packages;
    }

    public View findAdView(View root) {
        return ViewFinder.findViewByPackage(root, packages);
    }
}
