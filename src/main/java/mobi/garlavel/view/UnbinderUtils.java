package mobi.garlavel.view;

import androidx.annotation.Nullable;

import butterknife.Unbinder;

/**
 * Unbinds ButterKnife bindings that may be missing or already released.
 */
public final class UnbinderUtils {

    private UnbinderUtils() {
    }

    /**
     * A null unbinder, or one whose bindings were already cleared, is ignored.
     */
    public static void unbind(@Nullable Unbinder unbinder) {
        if (unbinder == null || unbinder == Unbinder.EMPTY) {
            return;
        }
        try {
            unbinder.unbind();
        } catch (IllegalStateException alreadyUnbound) {
            // "Bindings already cleared." - nothing left to release
        }
    }
}
