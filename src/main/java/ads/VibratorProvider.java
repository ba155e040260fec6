/*
 * Supplies VibrationHelper with no dependencies: each get() calls AppModule.provideVibrator and
 * throws NullPointerException if it returns null.
 */
package ads;

import vibration.VibrationHelper;

public final class VibratorProvider implements dagger.internal.Factory<VibrationHelper> {
    private final AppModule module;

    public VibratorProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public VibrationHelper get() {
        return provideVibrator(module);
    }

    /**
     * Captures the module only.
     */
    public static VibratorProvider create(AppModule module) {
        return new VibratorProvider(module);
    }


    public static VibrationHelper provideVibrator(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVibrator());
    }
}
