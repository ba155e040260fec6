/*
 * Supplies TaskManager by calling ActivityModule.provideTaskManager, which returns the activity's
 * own TaskManager, on every get call. It fails with a NullPointerException if that value is null.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.tasks.TaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivityModule_ProvideTaskManagerFactory implements Factory<TaskManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideTaskManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TaskManager get() {
    return provideTaskManager(module);
  }

  public static ActivityModule_ProvideTaskManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideTaskManagerFactory(module);
  }

  public static TaskManager provideTaskManager(ActivityModule instance) {
    // No providers are needed, because the value comes straight from the module's activity.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManager());
  }
}
