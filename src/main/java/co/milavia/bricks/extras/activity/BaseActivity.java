package co.milavia.bricks.extras.activity;

import android.os.Bundle;
import java.util.List;
import java.util.UUID;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.extras.fragment.BaseFragment;

import co.milavia.bricks.subscribe.ActivitySubscriber;
import co.milavia.bricks.tasks.TaskManager;

/**
 * Base of the app's activities: owns the tasks it starts, cancelling them when destroyed, and can
 * take a layout toolbar as its action bar.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActionBarHolder, ActivitySubscriber {

	private final TaskManager taskManager = new TaskManager();

	private static final String PERSISTENT_ID_KEY = "co.milavia.bricks.extras.activity.BaseActivity.PERSISTENT_ID";

	/**
	 * An id of this activity that stays the same when it is recreated from its saved state.
	 */
	private long persistentId = UUID.randomUUID().getMostSignificantBits();

	public long getPersistentId() {
		return persistentId;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			persistentId = savedInstanceState.getLong(PERSISTENT_ID_KEY, persistentId);
		}
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong(PERSISTENT_ID_KEY, persistentId);
	}

	@NonNull
	@Override
	public TaskManager getTaskManager() {
		return taskManager;
	}

	@Override
	public void setToolbarAsActionBar(@NonNull Toolbar toolbar) {
		setSupportActionBar(toolbar);
	}

	@Nullable
	@Override
	public ActionBar getToolbarActionBar() {
		return getSupportActionBar();
	}

	/**
	 * The result of an activity this one started, passed on from onActivityResult.
	 */
	protected void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Whether the back button may close the screen; it may by default.
	 */
	protected boolean isBackPressEnabled() {
		return true;
	}

	/**
	 * Lets the screen handle the back press itself; true when it did.
	 */
	protected boolean handleBackPress() {
		return false;
	}

	/**
	 * Gives the front fragment (the top-most resumed, visible BaseFragment) its first chance at the
	 * back press; true when it handled it.
	 */
	protected boolean frontFragmentHandledBackPress() {
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (int i = fragments.size() - 1; i >= 0; i--) {
			Fragment fragment = fragments.get(i);
			if (fragment instanceof BaseFragment && fragment.isResumed() && fragment.isVisible()) {
				return ((BaseFragment) fragment).onBackPressed();
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		if (frontFragmentHandledBackPress() || handleBackPress()) {
			return;
		}
		if (isBackPressEnabled()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		taskManager.cancelAll();
		super.onDestroy();
	}
}
