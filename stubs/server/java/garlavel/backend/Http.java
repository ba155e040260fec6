/*
 * Part of the backend stand-in (stubs/server, see stubs/README.md): one HTTP request as the REST routes see it
 * (path parameters, query, url-encoded form, multipart parts, JSON body, who is asking) and the answers they
 * give: the envelope {"status", "data", "notifications"} of the app's RestResponse, the error body of its
 * FunCorpRestError {"error", "error_description", "status"}, or a raw body.
 */
package garlavel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only nested types and static parsers, and the private constructor below keeps it from
 * being created.
 */
final class Http {

    private Http() {
    }

    /** A failed request: the HTTP status and the error code and text of the app's FunCorpRestError. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String error;

        /**
         * The description is passed to super, so getMessage() gives the text that goes out as
         * error_description.
         */
        ApiError(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    /** An answer outside the envelope (the OAuth token, the app settings, pictures). */
    record Raw(int status, String contentType, byte[] body) {
    }

    /** One part of a multipart body. */
    record Part(String name, String fileName, String contentType, byte[] data) {
        /**
         * Decodes the bytes as UTF-8 whatever content type the part declares.
         */
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Request {
        final String method;
        /**
         * Starts empty and is filled outside the constructor, so path(name) gives null until a
         * route has put its parameters in.
         */
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final List<Part> parts;
        final byte[] body;
        final String contentType;
        /**
         * The user, viewerKey and views fields are set after construction; requireUser fails until
         * user has been set.
         */
        Store.User user;
        String viewerKey;
        Views views;

        Request(String method, Map<String, List<String>> query, byte[] body, String contentType) {
            this.method = method;
            this.query = query;
            this.body = body;
            // A missing Content-Type becomes "", so the startsWith checks below fall through to
            // empty form and parts.
            this.contentType = contentType == null ? "" : contentType;
            String type = this.contentType.toLowerCase(Locale.ROOT);
            this.form = type.startsWith("application/x-www-form-urlencoded")
                    ? parseQuery(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            // The lowercased copy is used only to choose the parser; parseMultipart gets the
            // original text, so the boundary keeps its case.
            this.parts = type.startsWith("multipart/") ? parseMultipart(body, this.contentType) : new ArrayList<>();
        }

        String path(String name) {
            return path.get(name);
        }

        /** A query, form or text multipart value; null when absent. */
        String param(String name) {
            // Lookup order is query, then form, then text parts, and the first value wins: "?a=1"
            // with form "a=2" gives "1".
            List<String> values = query.get(name);
            if (values == null) {
                values = form.get(name);
            }
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            for (Part part : parts) {
                // Parts with a file name are skipped, so an uploaded file never answers a plain
                // parameter lookup.
                if (name.equals(part.name()) && part.fileName() == null) {
                    return part.text();
                }
            }
            return null;
        }

        /**
         * Reads the query only, not the form or parts. It returns the map's own list when the key
         * is present, otherwise a new empty list.
         */
        List<String> params(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        String text(String name) {
            String value = param(name);
            return value == null ? null : value.trim();
        }

        /**
         * An absent or unparsable value gives the fallback after trimming: " 12 " gives 12, and
         * "12a" gives the fallback.
         */
        int integer(String name, int fallback) {
            try {
                String value = param(name);
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /**
         * Null covers both an absent value and one that fails to parse.
         */
        Long longValue(String name) {
            try {
                String value = param(name);
                return value == null ? null : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        Double decimal(String name) {
            try {
                String value = param(name);
                return value == null ? null : Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Boolean.valueOf gives true only for "true" in any case; "yes" or "1" give false, and
         * null comes only when the value is absent.
         */
        Boolean bool(String name) {
            String value = param(name);
            return value == null ? null : Boolean.valueOf(value.trim());
        }

        /** The uploaded file: the first part with a file name, otherwise the first part. */
        Part file() {
            for (Part part : parts) {
                if (part.fileName() != null) {
                    return part;
                }
            }
            return parts.isEmpty() ? null : parts.get(0);
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                // A parse failure from Gson becomes a 400 with the app's error body instead of
                // escaping as a server error.
                throw new ApiError(400, "invalid_request", "The body is no JSON");
            }
        }

        Store.User requireUser() {
            if (user == null) {
                throw new ApiError(401, "unauthorized", "Sign in first");
            }
            return user;
        }

        String require(String name) {
            String value = text(name);
            // Because text() trims, a value of only spaces counts as missing.
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "invalid_request", "The parameter " + name + " is missing");
            }
            return value;
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        // Empty pairs are skipped, a key without '=' gets "", and repeated keys keep their order:
        // "a=1&a=2&b" gives a=[1,2] and b=[""].
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    static String decode(String s) {
        // URLDecoder turns '+' into a space, as form encoding does.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Decodes a path segment: %XX escapes only, a '+' stays a '+'. */
    static String decodeSegment(String s) {
        // Escaping '+' first lets it survive decoding: "a+b%20c" becomes "a+b c".
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                // Surrounding quotes are dropped, so boundary="xyz" and boundary=xyz give the same
                // delimiter.
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        // ISO-8859-1 maps each character to one byte, so the delimiter bytes match the raw body.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // A delimiter followed by "--" is the closing one and ends the parse.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // An incomplete part stops the loop. Parts already read are still returned, and a part
            // with no following delimiter is dropped.
            if (headerEnd < 0) {
                break;
            }
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            // Math.max keeps the length from going negative when the next delimiter starts less
            // than two bytes after the blank line.
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    // The pieces are matched with startsWith after splitting on ';', so
                    // "filename=" never matches "name=" and the two stay apart.
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            parts.add(new Part(name, fileName, type, data));
            // The delimiter that ended this part is where the next one begins.
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        // This is a plain scan of each start position. A negative start is clamped to 0, and it
        // returns -1 when the pattern is longer than the data.
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads until the end of the stream and leaves closing it to the caller.
        in.transferTo(out);
        return out.toByteArray();
    }
}
