/*
 * Conversions between hex color strings and ARGB ints, and between degrees and radians.
 */
package mobi.garlavel.util;

public class ConvertUtils {

    /**
     * Integer.decode accepts "0x", "0X" or "#" prefixes, and full alpha is forced, so "#FF0000"
     * gives 0xFFFF0000; an unparsable string returns -1, which equals opaque white.
     */
    public static int hex2rgb(String hex) {
        int rgb = -1;
        try {
            int alpha = 0xff;
            rgb = Integer.decode(hex);
            rgb = alpha << 24 | rgb;

        } catch (NumberFormatException ignored) {
        }

        return rgb;
    }

    public static String rgb2hex(int rgb) {
        return String.format("0x%06X", 0xFFFFFF & rgb);
    }

    public static float degree2rad(float degree) {
        return (float) (Math.PI * degree / 180.0);
    }

    public static float rad2degree(float rad) {
        return (float) (180.0f * rad / Math.PI);
    }

}
