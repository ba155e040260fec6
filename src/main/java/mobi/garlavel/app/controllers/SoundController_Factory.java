/*
 * Supplies SoundController objects for Dagger with no dependencies. get() builds a new controller
 * on each call, while create() always returns the same factory.
 */
package mobi.garlavel.app.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SoundController_Factory implements Factory<SoundController> {
  @Override
  public SoundController get() {
    return newInstance();
  }

  public static SoundController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoundController newInstance() {
    return new SoundController();
  }

  /**
   * The JVM initializes this holder class only when INSTANCE is first read, so the single factory
   * is created lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final SoundController_Factory INSTANCE = new SoundController_Factory();
  }
}
