/*
 * Dagger-generated factory for SnackHelper: one shared factory instance, created lazily through
 * the holder class, whose get builds a new SnackHelper on every call.
 */
package mobi.garlavel.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SnackHelper_Factory implements Factory<SnackHelper> {

  public static SnackHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnackHelper newInstance() {
    return new SnackHelper();
  }

  @Override
  public SnackHelper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final SnackHelper_Factory INSTANCE = new SnackHelper_Factory();
  }
}
