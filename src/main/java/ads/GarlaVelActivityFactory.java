package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.GarlaVelActivity;

/**
 * Returns the activity held by ActivityModule; no other dependencies are taken.
 */
public final class GarlaVelActivityFactory implements Factory<GarlaVelActivity> {
    public static GarlaVelActivity provideGarlaVelActivity(ActivityModule module) {
        return Preconditions.d(module.provideActivity());
    }
}
