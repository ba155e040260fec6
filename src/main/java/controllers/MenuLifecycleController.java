package controllers;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Ties the menu to the view of a gallery screen while that view exists.
 */
public interface MenuLifecycleController {

    void attach(@Nullable View root);

    void detach(@Nullable View root);
}
