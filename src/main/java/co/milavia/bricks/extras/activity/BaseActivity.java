package co.milavia.bricks.extras.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.milavia.bricks.subscribe.ActivitySubscriber;
import co.milavia.bricks.tasks.TaskManager;

/**
 * Base of the app's activities: owns the tasks it starts, cancelling them when destroyed, and can
 * take a layout toolbar as its action bar.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActionBarHolder, ActivitySubscriber {

	private final TaskManager taskManager = new TaskManager();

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

	@Override
	protected void onDestroy() {
		taskManager.cancelAll();
		super.onDestroy();
	}
}
