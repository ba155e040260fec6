package ads;

import vibration.VibrationHelper;

public final class VibratorProvider implements yz.c_2<VibrationHelper> {

    /**
     * VibrationHelper comes from AppModule, with no inputs from this provider.
     */
    public static VibrationHelper provideVibrator(AppModule module) {
        return yz.e_2.d(module.provideVibrator());
    }
}
