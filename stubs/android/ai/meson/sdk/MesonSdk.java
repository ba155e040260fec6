/* Stand-in for the Meson SDK (ai.meson.sdk), which is not served: only the members the code calls. */
package ai.meson.sdk;

public final class MesonSdk {
    public static final Companion Companion = new Companion();

    private MesonSdk() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The version of this stand-in. */
        public String getSDKVersion() {
            return "0";
        }
    }
}
