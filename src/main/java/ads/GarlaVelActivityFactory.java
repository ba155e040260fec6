/*
 * Exposes the activity returned by ActivityModule.provideActivity as the GarlaVelActivity binding,
 * asking the module on every get().
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.GarlaVelActivity;

public final class GarlaVelActivityFactory implements Factory<GarlaVelActivity> {
    private final ActivityModule module;

    public GarlaVelActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public GarlaVelActivity get() {
        return provideGarlaVelActivity(module);
    }

    public static GarlaVelActivityFactory create(ActivityModule module) {
        return new GarlaVelActivityFactory(module);
    }

    /**
     * Throws NullPointerException if provideActivity returns null, so consumers never receive
     * null.
     */
    public static GarlaVelActivity provideGarlaVelActivity(ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideActivity());
    }
}
