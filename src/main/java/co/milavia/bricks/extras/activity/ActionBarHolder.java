package co.milavia.bricks.extras.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * A screen whose action bar can be a toolbar of its layout.
 */
public interface ActionBarHolder {

	void setToolbarAsActionBar(@NonNull Toolbar toolbar);

	@Nullable
	ActionBar getToolbarActionBar();
}
