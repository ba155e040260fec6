/*
 * Part of the backend stand-in (stubs/server, see stubs/README.md): the placeholder pictures the stand-in
 * serves itself for its seed content, avatars and covers. Each picture is a PNG made here with the JDK alone
 * (zlib from java.util.zip): a solid colour crossed by a darker diagonal band, so pictures tell apart.
 * It also reads the width and height of an uploaded PNG or JPEG, so a posted picture gets its real size.
 */
package garlavel.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Placeholders {

    private static final int MAX_SIDE = 2048;
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    /** A PNG of w x h in the colour "#RRGGBB"; made once per colour and size. */
    byte[] png(String color, int w, int h) {
        int width = Math.max(1, Math.min(MAX_SIDE, w));
        int height = Math.max(1, Math.min(MAX_SIDE, h));
        return cache.computeIfAbsent(color + "/" + width + "x" + height, key -> encode(parseColor(color), width, height));
    }

    static int parseColor(String color) {
        try {
            return Integer.parseInt(color.startsWith("#") ? color.substring(1) : color, 16) & 0xFFFFFF;
        } catch (RuntimeException e) {
            return 0x808080;
        }
    }

    private static byte[] encode(int rgb, int width, int height) {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        int dr = r * 3 / 5, dg = g * 3 / 5, db = b * 3 / 5;
        int band = Math.max(1, Math.min(width, height) / 6);
        byte[] raw = new byte[height * (1 + width * 3)];
        int p = 0;
        for (int y = 0; y < height; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                boolean dark = Math.abs(x * height - y * width) < band * Math.max(width, height);
                raw[p++] = (byte) (dark ? dr : r);
                raw[p++] = (byte) (dark ? dg : g);
                raw[p++] = (byte) (dark ? db : b);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;  // bit depth
        header[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", deflate(raw));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        out.writeBytes(crcBytes);
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }

    /** Width and height of a PNG or JPEG, or null when the bytes are neither. */
    static int[] imageSize(byte[] data) {
        if (data.length > 24 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return new int[]{readInt(data, 16), readInt(data, 20)};
        }
        if (data.length > 4 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) {
            int i = 2;
            while (i + 9 < data.length) {
                if ((data[i] & 0xFF) != 0xFF) {
                    i++;
                    continue;
                }
                int marker = data[i + 1] & 0xFF;
                int length = ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
                boolean startOfFrame = marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
                if (startOfFrame) {
                    int h = ((data[i + 5] & 0xFF) << 8) | (data[i + 6] & 0xFF);
                    int w = ((data[i + 7] & 0xFF) << 8) | (data[i + 8] & 0xFF);
                    return new int[]{w, h};
                }
                i += 2 + length;
            }
        }
        return null;
    }

    private static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
