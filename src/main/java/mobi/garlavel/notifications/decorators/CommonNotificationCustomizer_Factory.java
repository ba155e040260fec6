/*
 * Supplies CommonNotificationCustomizer objects through a factory that needs no dependencies, so a
 * single factory instance is shared by every create() call.
 */
package mobi.garlavel.notifications.decorators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonNotificationCustomizer_Factory implements Factory<CommonNotificationCustomizer> {
  @Override
  public CommonNotificationCustomizer get() {
    return newInstance();
  }

  public static CommonNotificationCustomizer_Factory create() {
    // InstanceHolder is loaded only on first access, and JVM class-initialization rules make that
    // one lazy creation thread-safe. get() still builds a new customizer every time.
    return InstanceHolder.INSTANCE;
  }

  public static CommonNotificationCustomizer newInstance() {
    return new CommonNotificationCustomizer();
  }

  private static final class InstanceHolder {
    private static final CommonNotificationCustomizer_Factory INSTANCE = new CommonNotificationCustomizer_Factory();
  }
}
