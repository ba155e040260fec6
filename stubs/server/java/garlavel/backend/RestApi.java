/*
 * Part of the backend stand-in (stubs/server, see stubs/README.md): the app's REST API over
 * com.sun.net.httpserver. It serves the paths of the app's Retrofit interfaces, relative to the base URL
 * (rest.retrofit.Retrofit.FunRestInterface, rest.retrofit.PrivacyRetrofit.Privacy, gdpr.data.GdprApi), plus
 * the pictures it hands out itself (images/<RRGGBB>/<w>x<h>.png and files/<id>). Every answer comes from the
 * Store and from what the app sent: a posted comment is in the next read of the comments, a smile counts, a
 * subscription shows in the subscriptions timeline.
 *
 * Who asks: "Authorization: Bearer <token>" is a signed-in user (a token the stand-in does not know is a 401
 * "invalid_grant", on which the app signs out); "Basic ..." (the app without a session) or nothing is a guest,
 * who can read feeds and smile as a guest. Answers are the envelope {"status", "data", "notifications":
 * {"counters"}} of rest.retrofit.RestResponse; errors are {"error", "error_description", "status"}
 * (rest.content.FunCorpRestError) with the HTTP status. Two answers have their own form: oauth/token answers
 * {"access_token", "expires_in"} (co.milavia.auth.rest.content.AccessToken) and app/settings answers the
 * object that app.settings.backend.GarlaVelAppSettingsParser reads: {"experiments": {...}, "features": {...}}.
 */
package garlavel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import garlavel.backend.Http.ApiError;
import garlavel.backend.Http.Raw;
import garlavel.backend.Http.Request;

final class RestApi implements HttpHandler {

    /** Told when a chat message changes through REST (a file uploaded into it), so the socket can pass it on. */
    interface ChatEvents {
        void messageChanged(Store.Chat chat, Store.Message message);
    }

    private interface Action {
        Object handle(Request r);
    }

    private record Route(String method, String[] parts, Action action) {
    }

    /** A content item at its place in a feed: [key] orders the feed (newest first) and is its cursor. */
    private record Entry(Store.Content content, long key) {
    }

    private static final int DEFAULT_LIMIT = 20;
    private static final long TOKEN_LIFETIME_SEC = 30L * 24 * 3600;
    private static final String[] COVER_COLORS = {"#3F51B5", "#009688", "#FF7043", "#8E24AA", "#546E7A"};
    private static final String[][] PREFERENCES = {{"memes", "#FFC107"}, {"animals", "#8BC34A"}, {"games", "#03A9F4"},
            {"movies", "#E91E63"}, {"sports", "#FF5722"}};
    private static final String[][] CATEGORIES = {{"1", "Funny"}, {"2", "Animals"}, {"3", "Games"}, {"4", "Art"}};
    /**
     * The feed elements offered (the app's ExtraElement types), in their priority's order; each while it applies to the viewer
     * (elementFor), until the viewer has seen it.
     */
    private static final String[] ELEMENTS = {"invite_friends", "trending_comments", "top_channels", "open_chats_v2", "upload_content",
            "create_profile", "registration", "collect_favorite_creators", "top_creators", "map", "ask_to_smile", "explain_mark_all_as_read",
            "top_promoted_accounts", "explain_collective", "email_confirmation", "get_likes_subscribers", "collective_b",
            "user_compilation_d", "garlavel_x"};
    /** The elements that carry a list, and the key of that list in the element (ExtraElement's comments, top_channels, chats_v2). */
    private static final Map<String, String> ELEMENT_LISTS = Map.of("trending_comments", "comments", "top_channels", "top_channels",
            "open_chats_v2", "chats_v2");

    private final Store store;
    private final Placeholders placeholders;
    private final ChatEvents chatEvents;
    private final List<Route> routes = new ArrayList<>();

    RestApi(Store store, Placeholders placeholders, ChatEvents chatEvents) {
        this.store = store;
        this.placeholders = placeholders;
        this.chatEvents = chatEvents;
        authRoutes();
        accountRoutes();
        appRoutes();
        contentRoutes();
        feedRoutes();
        searchRoutes();
        userRoutes();
        commentRoutes();
        chatRoutes();
        geoRoutes();
    }

    // =========================================================================================
    // HTTP plumbing
    // =========================================================================================

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String[] segments = Arrays.stream(rawPath.split("/")).filter(s -> !s.isEmpty()).map(Http::decodeSegment)
                    .toArray(String[]::new);
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            if (segments.length > 0 && ("images".equals(segments[0]) || "files".equals(segments[0]))) {
                servePicture(exchange, segments);
                return;
            }
            byte[] body = Http.readAll(exchange.getRequestBody());
            Request r = new Request(method, Http.parseQuery(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("Content-Type"));
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            String base = "http://" + host + "/";
            Object result;
            JsonObject notifications;
            synchronized (store) {
                boolean signIn = segments.length > 0 && "oauth".equals(segments[0]);
                identify(r, exchange.getRequestHeaders().getFirst("Authorization"), signIn);
                r.views = new Views(store, base, r.user, r.viewerKey);
                Route route = match(method, segments, r);
                if (route == null) {
                    throw new ApiError(404, "not_found", "No such call: " + method + " " + rawPath);
                }
                result = route.action().handle(r);
                notifications = r.views.counters();
            }
            if (result instanceof Raw raw) {
                send(exchange, raw.status(), raw.contentType(), raw.body());
                return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", 200);
            envelope.add("data", result == null ? JsonNull.INSTANCE : (JsonElement) result);
            envelope.add("notifications", notifications);
            sendJson(exchange, 200, envelope);
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", e.error);
            error.addProperty("error_description", e.getMessage());
            error.addProperty("status", e.status);
            sendJson(exchange, e.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "internal_error");
            error.addProperty("error_description", String.valueOf(e));
            error.addProperty("status", 500);
            sendJson(exchange, 500, error);
        } finally {
            exchange.close();
        }
    }

    private void identify(Request r, String authorization, boolean signIn) {
        String header = authorization == null ? "" : authorization.trim();
        if (header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            Store.User user = store.userByToken(header.substring(7).trim());
            if (user == null && !signIn) {
                throw new ApiError(401, "invalid_grant", "The access token is not valid");
            }
            r.user = user;
        }
        // A guest is known by the Authorization header the app sends without a session (it holds the
        // installation); the header is only hashed, never read.
        r.viewerKey = r.user != null ? r.user.id : "guest:" + sha256(header).substring(0, 16);
    }

    private Route match(String method, String[] segments, Request r) {
        Route best = null;
        int bestLiterals = -1;
        for (Route route : routes) {
            if (!route.method().equals(method) || route.parts().length != segments.length) {
                continue;
            }
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < segments.length && ok; i++) {
                String part = route.parts()[i];
                if (part.startsWith("{")) {
                    continue;
                }
                ok = part.equals(segments[i]);
                literals++;
            }
            if (ok && literals > bestLiterals) {
                best = route;
                bestLiterals = literals;
            }
        }
        if (best != null) {
            for (int i = 0; i < segments.length; i++) {
                String part = best.parts()[i];
                if (part.startsWith("{")) {
                    r.path.put(part.substring(1, part.length() - 1), segments[i]);
                }
            }
        }
        return best;
    }

    private void on(String method, String path, Action action) {
        routes.add(new Route(method, path.split("/"), action));
    }

    private void servePicture(HttpExchange exchange, String[] segments) throws IOException {
        if ("images".equals(segments[0]) && segments.length == 3 && segments[2].endsWith(".png")) {
            String[] size = segments[2].substring(0, segments[2].length() - 4).split("x");
            try {
                byte[] png = placeholders.png("#" + segments[1], Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                send(exchange, 200, "image/png", png);
                return;
            } catch (RuntimeException ignored) {
                // falls through to 404
            }
        }
        if ("files".equals(segments[0]) && segments.length == 2) {
            Store.FileRec file;
            synchronized (store) {
                file = store.files.get(segments[1]);
            }
            if (file != null) {
                send(exchange, 200, file.mime, file.data);
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        boolean empty = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Raw rawJson(int status, JsonElement json) {
        return new Raw(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // =========================================================================================
    // Lookups shared by the routes
    // =========================================================================================

    private Store.Content content(Request r) {
        Store.Content c = store.contents.get(r.path("cid"));
        String viewerId = r.user == null ? null : r.user.id;
        // A banned content stays open to moderators, who review it (the one who banned it sees it still).
        boolean moderated = c != null && "banned".equals(c.state) && r.user != null && r.user.moderator;
        if (c == null || c.deleted || !(c.creatorId.equals(viewerId) || moderated || store.visibleContent(viewerId).contains(c))) {
            throw new ApiError(404, "not_found", "No such content");
        }
        return c;
    }

    private Store.Content ownContent(Request r) {
        Store.Content c = content(r);
        if (!c.creatorId.equals(r.requireUser().id)) {
            throw new ApiError(403, "forbidden", "Only the author can change this content");
        }
        return c;
    }

    private Store.Comment comment(Request r, Store.Content c) {
        Store.Comment m = store.comments.get(r.path("id"));
        if (m == null || !m.cid.equals(c.id)) {
            throw new ApiError(404, "not_found", "No such comment");
        }
        return m;
    }

    private Store.User pathUser(Request r) {
        String id = r.path("id");
        Store.User u = "my".equals(id) ? r.requireUser() : store.users.get(id);
        if (u == null) {
            throw new ApiError(404, "not_found", "No such user");
        }
        return u;
    }

    private static int limit(Request r) {
        int limit = r.integer("limit", DEFAULT_LIMIT);
        return limit <= 0 ? DEFAULT_LIMIT : Math.min(limit, 100);
    }

    private static List<String> splitList(String joined) {
        List<String> list = new ArrayList<>();
        if (joined == null) {
            return list;
        }
        for (String piece : joined.split(",")) {
            String t = piece.trim();
            if (!t.isEmpty()) {
                list.add(t);
            }
        }
        return list;
    }

    /** A content feed {"content": {"items", "paging"}} of [entries] (newest first). */
    private JsonObject contentFeed(Request r, List<Entry> entries, String prev, String next) {
        Store.Page<Entry> page = Store.page(entries, Entry::key, false, limit(r), prev, next);
        return Views.feed("content", page, e -> r.views.content(e.content()));
    }

    private static List<Entry> bySeq(List<Store.Content> list) {
        List<Entry> entries = new ArrayList<>();
        for (Store.Content c : list) {
            entries.add(new Entry(c, c.seq));
        }
        return entries;
    }

    private static void markSeen(Request r, String feed, List<Entry> entries, String prev, String next) {
        if (r.user != null && next == null && !entries.isEmpty()) {
            long top = entries.get(0).key();
            r.user.feedSeen.merge(feed, top, Math::max);
        } else if (r.user != null && next == null && prev == null) {
            r.user.feedSeen.putIfAbsent(feed, 0L);
        }
    }

    /**
     * The feed element of this type as it applies to the viewer, with the list it carries computed from the store; null when
     * it does not apply: the sign-up ones are for guests, the e-mail confirmation for an unconfirmed e-mail, promoting one's
     * account and joining open chats for a signed-in user, and an element with a list needs something in it.
     */
    private JsonObject elementFor(Request r, String type) {
        boolean applies = switch (type) {
            case "create_profile", "registration" -> r.user == null;
            case "email_confirmation" -> r.user != null && !r.user.emailConfirmed;
            case "top_promoted_accounts", "open_chats_v2" -> r.user != null;
            default -> true;
        };
        JsonObject element = new JsonObject();
        element.addProperty("type", type);
        if (applies && ELEMENT_LISTS.containsKey(type)) {
            JsonArray items = switch (type) {
                case "trending_comments" -> trendingComments(r);
                case "top_channels" -> tagChannels(r);
                default -> unjoinedOpenChats(r);
            };
            element.add(ELEMENT_LISTS.get(type), items);
            applies = !items.isEmpty();
        }
        return applies ? element : null;
    }

    /** The most smiled published comments (the newest first among equals) under the posts the viewer may see, each with its post's thumb. */
    private JsonArray trendingComments(Request r) {
        Set<String> posts = new HashSet<>();
        visible(r).forEach(c -> posts.add(c.id));
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment m : store.comments.values()) {
            if (posts.contains(m.cid) && "published".equals(m.state) && (r.user == null || !store.isBlockedBetween(r.user.id, m.userId))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingInt((Store.Comment m) -> -m.smiles.size()).thenComparingLong(m -> -m.seq));
        return Views.array(list.subList(0, Math.min(10, list.size())), m -> {
            JsonObject comment = r.views.comment(m, true);
            comment.add("thumb", comment.getAsJsonObject("content").get("thumb"));
            return comment;
        });
    }

    /** The open chats that the signed-in user has not joined, the most members first. */
    private JsonArray unjoinedOpenChats(Request r) {
        List<Store.Chat> open = openChats("");
        open.removeIf(chat -> chat.members.containsKey(r.user.id));
        open.sort(Comparator.comparingInt((Store.Chat c) -> -c.members.size()).thenComparing(c -> c.name));
        return Views.array(open.subList(0, Math.min(10, open.size())), r.views::chat);
    }

    private List<Store.Content> visible(Request r) {
        return store.visibleContent(r.user == null ? null : r.user.id);
    }

    private JsonObject userFeed(Request r, List<Store.User> users, String prev, String next) {
        Store.Page<Store.User> page = Store.page(users, u -> users.indexOf(u), true, limit(r), prev, next);
        return Views.feed("users", page, r.views::user);
    }

    private List<Store.User> activeUsers() {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (!u.deleted) {
                list.add(u);
            }
        }
        return list;
    }

    private List<String> allTags(List<Store.Content> visible) {
        Map<String, Integer> uses = tagUses(visible);
        List<String> tags = new ArrayList<>(uses.keySet());
        tags.sort(Comparator.comparing((String t) -> -uses.get(t)).thenComparing(t -> t));
        return tags;
    }

    private static Map<String, Integer> tagUses(List<Store.Content> visible) {
        Map<String, Integer> uses = new LinkedHashMap<>();
        for (Store.Content c : visible) {
            for (String tag : c.tags) {
                uses.merge(Store.lower(tag), 1, Integer::sum);
            }
        }
        return uses;
    }

    private List<Entry> tagged(Request r, String tag) {
        String wanted = Store.lower(tag).replace("#", "");
        List<Store.Content> list = new ArrayList<>();
        for (Store.Content c : visible(r)) {
            for (String t : c.tags) {
                if (Store.lower(t).equals(wanted)) {
                    list.add(c);
                    break;
                }
            }
        }
        return bySeq(list);
    }

    private static List<String> tagsOf(List<String> given) {
        List<String> tags = new ArrayList<>();
        for (String t : given) {
            String tag = t.replace("#", "").trim();
            if (!tag.isEmpty() && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /** Tags sent as JSON-array text (["games","puzzle"]), as the summary's tag edit and the scheduled post's Save send them. */
    private static List<String> jsonTags(String json) {
        List<String> tags = new ArrayList<>();
        try {
            JsonParser.parseString(json == null ? "[]" : json).getAsJsonArray().forEach(tag -> tags.add(tag.getAsString()));
        } catch (RuntimeException e) {
            throw new ApiError(400, "invalid_request", "The tags are no JSON array");
        }
        return tagsOf(tags);
    }

    // =========================================================================================
    // Sign-in and registration
    // =========================================================================================

    private void authRoutes() {
        on("POST", "oauth/token", r -> {
            String grantType = r.text("grant_type");
            Store.User user;
            if ("password".equals(grantType)) {
                user = store.userByEmail(r.text("username"));
                if (user == null || user.password == null || !user.password.equals(r.param("password"))) {
                    throw new ApiError(400, "invalid_grant", "Wrong e-mail or password");
                }
            } else if (grantType != null && !grantType.isEmpty()) {
                user = store.userBySocial(grantType, r.text("uid"));
                if (user == null) {
                    throw new ApiError(400, "invalid_grant", "No account is registered with this " + grantType + " sign-in");
                }
            } else {
                throw new ApiError(400, "unsupported_grant_type", "grant_type is missing");
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", store.issueToken(user));
            token.addProperty("expires_in", TOKEN_LIFETIME_SEC);
            return rawJson(200, token);
        });
        on("POST", "oauth/revoke", r -> {
            String token = r.text("token");
            if (token != null) {
                store.tokens.remove(token);
            }
            return null;
        });
        on("POST", "oauth/google_migration", r -> {
            Store.User user = store.userBySocial("google", r.text("uid"));
            if (user == null) {
                throw new ApiError(404, "not_found", "No account is registered with this Google sign-in");
            }
            return null;
        });
        on("POST", "users", r -> {
            String regType = r.text("reg_type") == null ? "email" : Store.lower(r.text("reg_type"));
            String nick = r.require("nick");
            if (store.userByNick(nick) != null) {
                throw new ApiError(400, "nick_exists", "This nick is taken");
            }
            if (!nick.matches("[A-Za-z0-9_.\\-]{2,32}")) {
                throw new ApiError(400, "invalid_nick", "A nick has 2 to 32 letters, digits, '_', '-' or '.'");
            }
            String email = r.text("email");
            Store.User user;
            if ("email".equals(regType)) {
                if (email == null || !email.contains("@")) {
                    throw new ApiError(400, "invalid_email", "The e-mail is not valid");
                }
                if (store.userByEmail(email) != null) {
                    throw new ApiError(400, "email_exists", "This e-mail is registered already");
                }
                String password = r.param("password");
                if (password == null || password.length() < 6) {
                    throw new ApiError(400, "invalid_password", "A password has at least 6 characters");
                }
                user = store.createUser(nick, email, password, colorFor(nick));
            } else {
                String uid = r.require("uid");
                if (store.userBySocial(regType, uid) != null) {
                    throw new ApiError(400, "user_exists", "This " + regType + " account is registered already");
                }
                user = store.createUser(nick, email, null, colorFor(nick));
                user.regType = regType;
                user.socialUid = uid;
            }
            user.mailing = Boolean.TRUE.equals(r.bool("mailing"));
            user.needAccountSetup = true;
            user.isNew = true;
            return null;
        });
        on("GET", "users/check_nick", r -> {
            String nick = r.require("nick");
            if (store.userByNick(nick) != null) {
                throw new ApiError(400, "nick_exists", "This nick is taken");
            }
            return null;
        });
        on("GET", "users/check_email", r -> {
            String email = r.require("email");
            if (store.userByEmail(email) != null) {
                throw new ApiError(400, "email_exists", "This e-mail is registered already");
            }
            return null;
        });
    }

    static String colorFor(String seed) {
        int hash = seed.hashCode();
        int r = 64 + (hash & 0x7F);
        int g = 64 + ((hash >> 7) & 0x7F);
        int b = 64 + ((hash >> 14) & 0x7F);
        return String.format("#%02X%02X%02X", r, g, b);
    }

    // =========================================================================================
    // The signed-in account
    // =========================================================================================

    private void accountRoutes() {
        on("GET", "account", r -> r.views.user(r.requireUser()));
        on("GET", "account/covers", r -> {
            List<String> colors = Arrays.asList(COVER_COLORS);
            Store.Page<String> page = Store.page(colors, colors::indexOf, true, 100, null, null);
            return Views.feed("covers", page, color -> {
                JsonObject cover = new JsonObject();
                cover.addProperty("url", r.views.placeholderUrl(color, 1080, 540));
                cover.addProperty("bg_color", color);
                cover.addProperty("hash", color.substring(1));
                return cover;
            });
        });
        on("PUT", "account/email", r -> {
            Store.User user = r.requireUser();
            String email = r.require("email");
            Store.User other = store.userByEmail(email);
            if (other != null && other != user) {
                throw new ApiError(400, "email_exists", "This e-mail is registered already");
            }
            user.email = email;
            user.emailConfirmed = false;
            return null;
        });
        // No mail leaves this machine: asking for the confirmation confirms the address.
        on("POST", "account/email/confirm", r -> {
            r.requireUser().emailConfirmed = true;
            return null;
        });
        on("POST", "account/password/reset", r -> {
            if (store.userByEmail(r.require("email")) == null) {
                throw new ApiError(404, "not_found", "No account has this e-mail");
            }
            return null;
        });
        on("POST", "account/data_deletion", r -> {
            if (store.userByEmail(r.require("email")) == null) {
                throw new ApiError(404, "not_found", "No account has this e-mail");
            }
            return null;
        });
        on("PUT", "account/about", r -> {
            Store.User user = r.requireUser();
            if (r.param("about") != null) {
                user.about = r.param("about");
            }
            if (r.param("sex") != null) {
                user.sex = r.text("sex");
            }
            if (r.param("birth_date") != null) {
                user.birthDate = r.text("birth_date");
            }
            return null;
        });
        on("PUT", "account/photo", r -> {
            Store.User user = r.requireUser();
            user.avatarFile = upload(r).id;
            JsonObject uploaded = new JsonObject();
            uploaded.add("photo", r.views.avatar(user));
            return uploaded;
        });
        on("PUT", "account/cover", r -> {
            Store.User user = r.requireUser();
            user.coverFile = upload(r).id;
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("url", r.views.coverUrl(user));
            uploaded.addProperty("bg_color", user.coverColor);
            return uploaded;
        });
        // A phone number to confirm: its code goes by SMS, which the stand-in doesn't send; it prints the code.
        on("PUT", "account/phone", r -> {
            Store.User user = r.requireUser();
            user.pendingPhone = r.require("phone");
            user.phoneCode = store.newCode();
            System.out.println("SMS code for " + user.pendingPhone + ": " + user.phoneCode);
            return null;
        });
        on("POST", "account/phone/confirm", r -> {
            Store.User user = r.requireUser();
            if (user.pendingPhone == null || !user.phoneCode.equals(r.text("code"))) {
                throw new ApiError(400, "invalid_code", "The code is not right");
            }
            user.phone = user.pendingPhone;
            user.pendingPhone = null;
            user.phoneCode = null;
            return null;
        });
        on("PUT", "account/setup_finished", r -> {
            r.requireUser().needAccountSetup = false;
            return null;
        });
        // Promotion and purchases: nothing is ever bought here, so there is none to show, and a
        // purchase sent for checking is refused.
        on("GET", "account/promotion", r -> {
            r.requireUser();
            JsonObject status = new JsonObject();
            status.addProperty("expire_timestamp", 0L);
            status.addProperty("is_hidden", false);
            return status;
        });
        on("DELETE", "account/promotion", r -> {
            r.requireUser();
            throw new ApiError(404, "not_found", "No promotion is active");
        });
        on("POST", "account/purchases", r -> {
            r.requireUser();
            throw new ApiError(400, "invalid_purchase_payload", "Purchases can't be checked here");
        });
        on("GET", "account/purchases", r -> {
            r.requireUser();
            JsonObject purchases = new JsonObject();
            purchases.add("items", new JsonArray());
            return purchases;
        });
        on("GET", "account/nick_colors", r -> {
            r.requireUser();
            JsonObject colors = new JsonObject();
            colors.add("colors", new JsonArray());
            return colors;
        });
        on("PUT", "account/nick_color", r -> {
            r.requireUser();
            throw new ApiError(403, "item_not_owned", "This colour is not bought");
        });
        on("GET", "account/gender_age", r -> {
            Store.User user = r.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("gender", user.sex);
            data.addProperty("birth_date", user.birthDate);
            return data;
        });
        on("PUT", "account/gender_age", r -> {
            Store.User user = r.requireUser();
            // the onboarding sends the gender and the birth date in separate requests
            if (r.param("sex") != null) {
                user.sex = r.text("sex");
            }
            if (r.param("birth_date") != null) {
                user.birthDate = r.text("birth_date");
            }
            return null;
        });
        on("PUT", "account/timezone", r -> {
            r.requireUser().timezone = r.text("timezone");
            return null;
        });
        // The user's strikes and the bans they brought (Store.strike), newest first, and the appeals against them.
        for (String kind : new String[] {"bans", "strikes"}) {
            boolean strikes = "strikes".equals(kind);
            on("GET", "account/" + kind, r -> {
                Store.User user = r.requireUser();
                List<Store.Ban> list = new ArrayList<>();
                for (Store.Ban b : store.bans.values()) {
                    if (b.userId.equals(user.id) && b.strike == strikes) {
                        list.add(0, b);
                    }
                }
                JsonObject o = new JsonObject();
                o.add(kind, Views.array(list, r.views::ban));
                return o;
            });
            on("GET", "account/" + kind + "/{id}", r -> {
                JsonObject o = new JsonObject();
                o.add(strikes ? "strike" : "ban", r.views.ban(ownBan(r, strikes)));
                return o;
            });
            on("PUT", "account/" + kind + "/{id}/viewed", r -> {
                ownBan(r, strikes).shown = !Boolean.FALSE.equals(r.bool("viewed"));
                return null;
            });
            on("POST", "account/" + kind + "/{id}/appeal", r -> {
                Store.Ban b = ownBan(r, strikes);
                if (b.appealId != null || !store.isActive(b)) {
                    throw new ApiError(403, "forbidden", b.appealId != null ? "Appealed already" : "This has ended");
                }
                b.appealId = store.newId("a");
                b.appealStatus = "pending";
                b.appealDate = store.nowSec();
                return null;
            });
        }
        on("GET", "account/appeals", r -> {
            Store.User user = r.requireUser();
            List<Store.Ban> list = new ArrayList<>();
            for (Store.Ban b : store.bans.values()) {
                if (b.userId.equals(user.id) && b.appealId != null) {
                    list.add(0, b);
                }
            }
            JsonObject o = new JsonObject();
            o.add("appeals", Views.array(list, Views::appeal));
            return o;
        });
        on("DELETE", "account/appeals/{id}", r -> {
            Store.User user = r.requireUser();
            for (Store.Ban b : store.bans.values()) {
                if (b.userId.equals(user.id) && r.path("id").equals(b.appealId)) {
                    b.appealId = null;
                    b.appealStatus = null;
                    return null;
                }
            }
            throw new ApiError(404, "not_found", "No such appeal");
        });
        // A moderator's strike against a user for a content item or a comment of theirs.
        on("POST", "users/{id}/strikes", r -> {
            if (!r.requireUser().moderator) {
                throw new ApiError(403, "forbidden", "Only moderators can do this");
            }
            Store.User user = pathUser(r);
            Store.Content c = r.text("cid") == null ? null : store.contents.get(r.text("cid"));
            Store.Comment m = r.text("comment_id") == null ? null : store.comments.get(r.text("comment_id"));
            boolean theirs = m != null ? m.userId.equals(user.id) : c != null && c.creatorId.equals(user.id);
            Long min = r.longValue("min_duration");
            Long max = r.longValue("max_duration");
            if (!theirs || min == null || max == null || min <= 0 || max < min) {
                throw new ApiError(400, "invalid_request", "A strike needs a content or comment of the user and its durations");
            }
            store.strike(user, c, m, r.require("reason"), min, max);
            return null;
        });
        // The banned user deletes the banned content or comment, which ends its ban sooner.
        on("DELETE", "content/{cid}/banned", r -> {
            Store.Content c = ownContent(r);
            if (!"banned".equals(c.state)) {
                throw new ApiError(403, "forbidden", "This content is not banned");
            }
            c.deleted = true;
            store.bannedItemDeleted(c.id, null);
            return null;
        });
        on("DELETE", "content/{cid}/comments/{id}/banned", r -> {
            Store.Comment m = store.comments.get(r.path("id"));
            if (m == null || !m.cid.equals(r.path("cid")) || !m.userId.equals(r.requireUser().id) || !"abused".equals(m.state)) {
                throw new ApiError(404, "not_found", "No such banned comment of yours");
            }
            m.state = "deleted";
            store.bannedItemDeleted(m.cid, m.id);
            return null;
        });
    }

    private Store.Ban ownBan(Request r, boolean strike) {
        Store.Ban b = store.bans.get(r.path("id"));
        if (b == null || b.strike != strike || !b.userId.equals(r.requireUser().id)) {
            throw new ApiError(404, "not_found", "No such " + (strike ? "strike" : "ban"));
        }
        return b;
    }

    /** Refuses an action of a kind (a ban's type) that the user is banned from. */
    private void notBanned(Store.User user, String type) {
        Store.Ban ban = store.activeBan(user.id, type);
        if (ban != null) {
            throw new ApiError(403, "banned", "You are banned from this until " + java.time.Instant.ofEpochSecond(ban.dateUntil));
        }
    }

    private Store.FileRec upload(Request r) {
        Http.Part part = r.file();
        if (part == null || part.data().length == 0) {
            throw new ApiError(400, "invalid_request", "No file was sent");
        }
        return store.putFile(part.contentType(), part.data());
    }

    // =========================================================================================
    // App, installation, privacy, settings
    // =========================================================================================

    private void appRoutes() {
        on("POST", "app/shares", r -> null);
        on("GET", "app/preferences", r -> {
            JsonObject holder = new JsonObject();
            JsonArray list = new JsonArray();
            for (String[] p : PREFERENCES) {
                JsonObject item = new JsonObject();
                item.addProperty("name", p[0]);
                item.addProperty("icon", r.views.placeholderUrl(p[1], 96, 96));
                list.add(item);
            }
            holder.add("preferences", list);
            return holder;
        });
        on("PUT", "app/preferences", r -> {
            Store.User user = r.requireUser();
            JsonElement body = r.json();
            user.preferences.clear();
            if (body.isJsonObject() && body.getAsJsonObject().has("preferences")) {
                for (JsonElement e : body.getAsJsonObject().getAsJsonArray("preferences")) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("name")) {
                        user.preferences.add(e.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
            return null;
        });
        on("PUT", "app/push_token", r -> {
            store.pushTokens.put(r.viewerKey, r.text("token"));
            if (r.user != null) {
                r.user.pushToken = r.text("token");
            }
            return null;
        });
        on("GET", "app/settings", r -> rawJson(200, store.appSettings));
        on("GET", "app/geo_ip_region", r -> {
            JsonObject region = new JsonObject();
            region.addProperty("region", "US");
            region.addProperty("set_by_user", false);
            return region;
        });
        on("POST", "app/installation/migrate", r -> {
            r.requireUser();
            return null;
        });
        on("GET", "app/issues/next", r -> {
            JsonObject next = new JsonObject();
            ZonedDateTime hour = ZonedDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0).plusHours(1);
            next.addProperty("time", hour.toEpochSecond());
            return next;
        });
        on("POST", "stats/appsflyer", r -> null);
        // Privacy (PrivacyRetrofit.Privacy): the choices are kept per user, or per installation for a guest.
        on("GET", "app/privacy_v2", r -> privacyStatus(r.viewerKey));
        on("PUT", "app/privacy", r -> {
            JsonObject status = privacyStatus(r.viewerKey);
            status.addProperty("is_privacy_accepted", true);
            status.addProperty("is_gdpr_accepted", true);
            status.addProperty("is_ccpa_accepted", true);
            status.addProperty("show_gdpr_acceptance", false);
            status.addProperty("show_ccpa_acceptance", false);
            store.privacyPermissions.put(r.viewerKey, r.text("permissions"));
            return null;
        });
        on("DELETE", "app/privacy", r -> {
            JsonObject status = privacyStatus(r.viewerKey);
            status.addProperty("is_gdpr_accepted", false);
            status.addProperty("is_ccpa_accepted", false);
            status.addProperty("show_gdpr_acceptance", true);
            store.privacyPermissions.remove(r.viewerKey);
            return null;
        });
        // The global vendor list (rest.gdpr.Gvl, which GdprApi reads as GlobalVendorList): the stand-in knows
        // no ad vendors, only the first two TCF purposes.
        on("GET", "app/gvl_v3", r -> {
            JsonObject gvl = new JsonObject();
            gvl.addProperty("tcf_policy_version", 5);
            gvl.addProperty("vendor_list_version", 1);
            JsonArray purposes = new JsonArray();
            String[] names = {"Store and/or access information on a device", "Use limited data to select advertising"};
            for (int i = 0; i < names.length; i++) {
                JsonObject purpose = new JsonObject();
                purpose.addProperty("id", i + 1);
                purpose.addProperty("name", names[i]);
                purposes.add(purpose);
            }
            gvl.add("purposes", purposes);
            for (String list : new String[]{"special_purposes", "features", "special_features", "vendors"}) {
                gvl.add(list, new JsonArray());
            }
            return gvl;
        });
        on("GET", "app/gvl_v3/non_tcf_vendors", r -> new JsonArray());
        on("PUT", "app/tc_string", r -> {
            store.tcStrings.put(r.viewerKey, r.text("tc_string"));
            // the TC string is the viewer's answer to the GDPR consent: it is no longer asked for
            JsonObject status = privacyStatus(r.viewerKey);
            status.addProperty("is_gdpr_accepted", true);
            status.addProperty("show_gdpr_acceptance", false);
            return null;
        });
    }

    private JsonObject privacyStatus(String key) {
        return store.privacy.computeIfAbsent(key, k -> {
            JsonObject status = new JsonObject();
            status.addProperty("is_gdpr_accepted", false);
            status.addProperty("show_gdpr_acceptance", true);
            status.addProperty("is_ccpa_accepted", false);
            status.addProperty("show_ccpa_acceptance", false);
            status.addProperty("is_privacy_accepted", false);
            return status;
        });
    }

    // =========================================================================================
    // Content items
    // =========================================================================================

    private void contentRoutes() {
        on("GET", "content/{cid}", r -> r.views.content(content(r)));
        on("GET", "content/{cid}/comments_content", r -> {
            Store.Content c = content(r);
            List<Entry> entries = bySeq(visible(r));
            int at = 0;
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).content() == c) {
                    at = i;
                }
            }
            int before = Math.max(0, r.integer("limit_before", 0));
            int after = Math.max(0, r.integer("limit_after", 0));
            List<Entry> around = new ArrayList<>(entries.subList(Math.max(0, at - before), Math.min(entries.size(), at + after + 1)));
            if (around.isEmpty()) {
                around.add(new Entry(c, c.seq));
            }
            Store.Page<Entry> page = new Store.Page<>(around, String.valueOf(around.get(0).key()),
                    String.valueOf(around.get(around.size() - 1).key()), at - before > 0, at + after + 1 < entries.size());
            return Views.feed("content", page, e -> r.views.content(e.content()));
        });
        on("DELETE", "content/{cid}", r -> {
            Store.Content c = ownContent(r);
            c.deleted = true;
            return null;
        });
        on("PATCH", "content/{cid}", r -> {
            Store.Content c = ownContent(r);
            if (r.param("tags") != null) {
                c.tags = jsonTags(r.param("tags"));
            }
            if (r.bool("only_for_subscribers") != null) {
                c.onlyForSubscribers = r.bool("only_for_subscribers");
            }
            if (r.longValue("publish_at") != null) {
                c.publishAt = r.longValue("publish_at");
                c.state = c.publishAt > store.nowSec() ? "delayed" : "published";
            }
            if (r.param("description") != null) {
                c.description = r.param("description");
            }
            if (r.decimal("lat") != null && r.decimal("lon") != null) {
                c.lat = r.decimal("lat");
                c.lon = r.decimal("lon");
            }
            return null;
        });
        on("PATCH", "content/{cid}/geo", r -> {
            Store.Content c = ownContent(r);
            c.lat = r.decimal("lat");
            c.lon = r.decimal("lon");
            return null;
        });
        on("PUT", "content/{cid}/description", r -> {
            ownContent(r).description = r.param("description") == null ? "" : r.param("description");
            return null;
        });
        on("PUT", "content/{cid}/tags", r -> {
            ownContent(r).tags = jsonTags(r.param("tags"));
            return null;
        });
        on("GET", "content/categories", r -> {
            JsonArray children = new JsonArray();
            for (String[] category : CATEGORIES) {
                JsonObject item = new JsonObject();
                item.addProperty("id", category[0]);
                item.addProperty("name", category[1]);
                children.add(item);
            }
            JsonObject response = new JsonObject();
            response.add("children", children);
            return response;
        });
        on("PUT", "content/{cid}/categories", r -> {
            ownContent(r).categories = new ArrayList<>(r.params("categories"));
            return null;
        });
        on("PUT", "content/{cid}/smiles", r -> {
            Store.Content c = content(r);
            if (c.smiles.contains(r.viewerKey) || c.guestSmiles.contains(r.viewerKey)) {
                throw new ApiError(403, "already_smiled", "Already smiled");
            }
            blockedCheck(r, c.creatorId);
            store.smile(c, r.viewerKey, r.user == null);
            return r.views.smilesCounter(c);
        });
        on("DELETE", "content/{cid}/smiles", r -> {
            Store.Content c = content(r);
            if (!c.smiles.remove(r.viewerKey) && !c.guestSmiles.remove(r.viewerKey)) {
                throw new ApiError(403, "not_smiled", "Not smiled");
            }
            return r.views.smilesCounter(c);
        });
        on("PUT", "content/{cid}/unsmiles", r -> {
            Store.Content c = content(r);
            r.requireUser();
            if (c.unsmiles.contains(r.viewerKey)) {
                throw new ApiError(403, "already_unsmiled", "Already unsmiled");
            }
            c.smiles.remove(r.viewerKey);
            c.unsmiles.add(r.viewerKey);
            return r.views.smilesCounter(c);
        });
        on("DELETE", "content/{cid}/unsmiles", r -> {
            Store.Content c = content(r);
            if (!c.unsmiles.remove(r.viewerKey)) {
                throw new ApiError(403, "not_unsmiled", "Not unsmiled");
            }
            return r.views.smilesCounter(c);
        });
        on("PUT", "content/{cid}/republished", r -> {
            Store.Content c = content(r);
            Store.User user = r.requireUser();
            if (c.republishers.containsKey(user.id)) {
                throw new ApiError(403, "already_republished", "Already republished");
            }
            blockedCheck(r, c.creatorId);
            c.republishers.put(user.id, store.nextSeq());
            store.addNews("repub", c.creatorId, user.id, c.id, null, null, null);
            return republished(c);
        });
        on("DELETE", "content/{cid}/republished", r -> {
            Store.Content c = content(r);
            if (c.republishers.remove(r.requireUser().id) == null) {
                throw new ApiError(403, "not_republished", "Not republished");
            }
            return republished(c);
        });
        // The users who smiled at a content, or republished it, in the order they did.
        for (String list : new String[] {"smiles", "republished"}) {
            on("GET", "content/{cid}/" + list, r -> {
                Store.Content c = content(r);
                List<Store.User> users = new ArrayList<>();
                for (String id : "smiles".equals(list) ? c.smiles : c.republishers.keySet()) {
                    Store.User other = store.users.get(id);
                    if (other != null && !other.deleted) {
                        users.add(other);
                    }
                }
                return userFeed(r, users, r.text("prev"), r.text("next"));
            });
        }
        on("PUT", "content/{cid}/pinned", r -> {
            ownContent(r).pinned = true;
            return null;
        });
        on("DELETE", "content/{cid}/pinned", r -> {
            ownContent(r).pinned = false;
            return null;
        });
        on("PUT", "content/{cid}/abuse", r -> {
            Store.Content c = content(r);
            if (!c.abusers.add(r.viewerKey)) {
                throw new ApiError(403, "entity_abused", "Already reported");
            }
            return null;
        });
        on("POST", "content/{cid}/stats", r -> {
            Store.Content c = content(r);
            if ("share".equals(r.text("action")) || "save".equals(r.text("action"))) {
                c.shares++;
            }
            return null;
        });
        on("GET", "content/upload_status/{id}", r -> {
            Store.Task task = store.tasks.get(r.path("id"));
            if (task == null) {
                throw new ApiError(404, "not_found", "No such upload");
            }
            return taskInfo(task);
        });
        // Posting a picture: the multipart upload of the studio. The item is made at once from the file that
        // came, so the upload task is done when it is answered.
        on("POST", "content", r -> {
            Store.User user = r.requireUser();
            notBanned(user, "content_creation");
            Store.FileRec file = upload(r);
            String type = r.text("type") == null ? "pic" : r.text("type");
            Store.Content c = store.createContent(user, type);
            c.file = file.id;
            int[] dims = Placeholders.imageSize(file.data);
            if (dims != null) {
                c.width = dims[0];
                c.height = dims[1];
            }
            c.color = colorFor(c.id);
            c.tags = tagsOf(splitList(r.param("tags")));
            c.description = r.param("description") == null ? "" : r.param("description");
            c.onlyForSubscribers = Boolean.TRUE.equals(r.bool("only_for_subscribers"));
            Long publishAt = r.longValue("publish_at");
            if (publishAt != null && publishAt > store.nowSec()) {
                c.publishAt = publishAt;
                c.state = "delayed";
            }
            c.lat = r.decimal("lat");
            c.lon = r.decimal("lon");
            Store.Task task = store.newTask();
            task.contentId = c.id;
            task.state = "success";
            return taskInfo(task);
        });
        // Content from a link: a link to the stand-in's own pictures (images/..., files/...) is read at once; this
        // machine reaches no other site, so such a task fails.
        on("POST", "content/parse", r -> {
            String url = r.require("url");
            String path = url.startsWith(r.views.base()) ? url.substring(r.views.base().length()) : "";
            JsonObject result = new JsonObject();
            if (path.matches("images/[0-9A-Fa-f]{6}/[1-9][0-9]{0,3}x[1-9][0-9]{0,3}\\.png")
                    || path.startsWith("files/") && store.files.containsKey(path.substring(6))) {
                JsonArray urls = new JsonArray();
                urls.add(url);
                result.add("content_urls", urls);
                return result;
            }
            Store.Task task = store.newTask();
            task.state = "failed";
            task.errorDescription = "Links to other sites can't be read here";
            result.add("task", taskInfo(task));
            return result;
        });
        on("GET", "content/parse/{id}", r -> {
            Store.Task task = store.tasks.get(r.path("id"));
            if (task == null) {
                throw new ApiError(404, "not_found", "No such task");
            }
            return taskInfo(task);
        });
    }

    private void blockedCheck(Request r, String otherUserId) {
        if (r.user != null && store.isBlockedBetween(r.user.id, otherUserId)) {
            throw new ApiError(403, "you_are_blocked", "This user has blocked you");
        }
    }

    private static JsonObject republished(Store.Content c) {
        JsonObject counter = new JsonObject();
        counter.addProperty("id", c.id);
        counter.addProperty("republished", (long) c.republishers.size());
        return counter;
    }

    private static JsonObject taskInfo(Store.Task task) {
        JsonObject info = new JsonObject();
        info.addProperty("id", task.id);
        info.addProperty("state", task.state);
        info.addProperty("retry_after", 1);
        if (task.errorDescription != null) {
            info.addProperty("error_description", task.errorDescription);
        }
        if (task.contentId != null) {
            info.addProperty("content_id", task.contentId);
        }
        return info;
    }

    // =========================================================================================
    // Feeds and timelines
    // =========================================================================================

    private void feedRoutes() {
        on("GET", "feeds/featured", r -> {
            List<Entry> entries = new ArrayList<>();
            for (Store.Content c : visible(r)) {
                if (c.featuredSeq > 0) {
                    entries.add(new Entry(c, c.featuredSeq));
                }
            }
            entries.sort(Comparator.comparingLong(Entry::key).reversed());
            String prev = r.text("prev");
            String next = r.text("next");
            String cid = r.text("cid");
            if (cid != null && prev == null && next == null) {
                for (Entry e : entries) {
                    if (e.content().id.equals(cid)) {
                        next = String.valueOf(e.key() + 1);
                    }
                }
            }
            markSeen(r, "featured", entries, prev, next);
            return contentFeed(r, entries, prev, next);
        });
        on("GET", "feeds/collective", r -> {
            List<Entry> entries = bySeq(visible(r));
            String cursor = r.text("cursor");
            boolean backwards = "prev".equals(r.text("direction"));
            int skip = Math.max(0, r.integer("skip", 0));
            if (cursor == null && skip > 0) {
                entries = new ArrayList<>(entries.subList(Math.min(skip, entries.size()), entries.size()));
            }
            String prev = backwards ? cursor : null;
            String next = backwards ? null : cursor;
            String cid = r.text("cid");
            if (cid != null && cursor == null) {
                for (Entry e : entries) {
                    if (e.content().id.equals(cid)) {
                        next = String.valueOf(e.key() + 1);
                    }
                }
            }
            markSeen(r, "collective", entries, prev, next);
            return contentFeed(r, entries, prev, next);
        });
        on("GET", "feeds/collective/top", r -> {
            List<Store.Content> list = new ArrayList<>(visible(r));
            list.sort(Comparator.comparingInt((Store.Content c) -> -c.smiles.size()).thenComparingLong(c -> -c.seq));
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                entries.add(new Entry(list.get(i), list.size() - i));
            }
            return contentFeed(r, entries, null, null);
        });
        on("GET", "feeds/recommended", r -> {
            List<Store.Content> list = new ArrayList<>();
            for (Store.Content c : visible(r)) {
                if (r.user == null || !c.creatorId.equals(r.user.id)) {
                    list.add(c);
                }
            }
            String cursor = r.text("cursor") != null ? r.text("cursor") : null;
            return contentFeed(r, bySeq(list), null, cursor);
        });
        on("GET", "feeds/reads", r -> {
            List<Store.Content> list = new ArrayList<>();
            for (Store.Content c : visible(r)) {
                if (c.viewers.contains(r.viewerKey)) {
                    list.add(c);
                }
            }
            return contentFeed(r, bySeq(list), r.text("prev"), r.text("next"));
        });
        on("PUT", "feeds/reads", r -> {
            for (String id : splitList(r.param("ids"))) {
                Store.Content c = store.contents.get(id);
                if (c != null && c.viewers.add(r.viewerKey)) {
                    c.views++;
                }
            }
            return null;
        });
        on("GET", "feeds/extra_elements", r -> {
            Set<String> viewed = store.viewedElements.getOrDefault(r.viewerKey, Set.of());
            Set<String> offered = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (int i = 0; i < ELEMENTS.length && list.size() < limit(r); i++) {
                JsonObject element = viewed.contains(ELEMENTS[i]) || !offered.add(ELEMENTS[i]) ? null : elementFor(r, ELEMENTS[i]);
                if (element != null) {
                    element.addProperty("priority", i + 1);
                    list.add(element);
                }
            }
            JsonObject elements = new JsonObject();
            elements.add("elements", list);
            return elements;
        });
        on("PUT", "feeds/extra_elements/{id}/viewed", r -> {
            store.viewedElements.computeIfAbsent(r.viewerKey, k -> new LinkedHashSet<>()).add(r.path("id"));
            return null;
        });
        on("GET", "timelines/subscriptions", r -> {
            Store.User user = r.requireUser();
            List<Entry> entries = new ArrayList<>();
            for (Store.Content c : visible(r)) {
                if (user.subscriptions.contains(c.creatorId)) {
                    entries.add(new Entry(c, c.seq));
                }
            }
            markSeen(r, "subscriptions", entries, r.text("prev"), r.text("next"));
            return contentFeed(r, entries, r.text("prev"), r.text("next"));
        });
        on("GET", "timelines/users/{id}", r -> {
            Store.User owner = pathUser(r);
            blockedCheck(r, owner.id);
            List<Entry> entries = new ArrayList<>();
            for (Store.Content c : visible(r)) {
                if (c.creatorId.equals(owner.id)) {
                    entries.add(new Entry(c, c.seq));
                } else if (c.republishers.containsKey(owner.id)) {
                    entries.add(new Entry(c, c.republishers.get(owner.id)));
                }
            }
            entries.sort(Comparator.comparingLong(Entry::key).reversed());
            return contentFeed(r, entries, r.text("prev"), r.text("next"));
        });
        on("GET", "timelines/users/{id}/featured", r -> {
            Store.User owner = pathUser(r);
            List<Entry> entries = new ArrayList<>();
            for (Store.Content c : visible(r)) {
                if (c.creatorId.equals(owner.id) && c.featuredSeq > 0) {
                    entries.add(new Entry(c, c.featuredSeq));
                }
            }
            entries.sort(Comparator.comparingLong(Entry::key).reversed());
            return contentFeed(r, entries, r.text("prev"), r.text("next"));
        });
        on("GET", "users/my/smiles", r -> {
            Store.User user = r.requireUser();
            List<Store.Content> list = new ArrayList<>();
            for (Store.Content c : visible(r)) {
                if (c.smiles.contains(user.id)) {
                    list.add(c);
                }
            }
            return contentFeed(r, bySeq(list), r.text("prev"), r.text("next"));
        });
        // The user's news (what others did with their posts, comments and profile), newest first; reading
        // them clears the unread "news" counter.
        on("GET", "users/my/news", r -> {
            Store.User user = r.requireUser();
            List<Store.News> list = new ArrayList<>();
            for (Store.News n : store.news) {
                if (user.id.equals(n.forUserId) && !user.disabledNewsTypes.contains(n.type)
                        && !store.isBlockedBetween(user.id, n.fromUserId)) {
                    list.add(0, n);
                }
            }
            Store.Page<Store.News> page = Store.page(list, n -> n.id, false, limit(r), r.text("prev"), r.text("next"));
            for (Store.News n : page.items()) {
                user.newsSeen = Math.max(user.newsSeen, n.id);
            }
            return Views.feed("news", page, n -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", n.id);
                o.addProperty("type", n.type);
                o.addProperty("date", n.date);
                o.addProperty("text", n.text);
                o.add("user", r.views.user(store.users.get(n.fromUserId)));
                Store.Content c = n.contentId == null ? null : store.contents.get(n.contentId);
                if (c != null && !c.deleted) {
                    o.add("content", r.views.content(c));
                }
                if (n.commentId != null && store.comments.containsKey(n.commentId)) {
                    o.add("comment", r.views.comment(store.comments.get(n.commentId), false));
                }
                if (n.replyId != null && store.comments.containsKey(n.replyId)) {
                    o.add("reply", r.views.comment(store.comments.get(n.replyId), false));
                }
                return o;
            });
        });
    }

    // =========================================================================================
    // Channels, tags and search
    // =========================================================================================

    private void searchRoutes() {
        on("GET", "channels", r -> {
            JsonObject channels = new JsonObject();
            channels.add("items", tagChannels(r));
            JsonObject explore = new JsonObject();
            explore.add("channels", channels);
            return explore;
        });
        on("GET", "channels/{id}", r -> contentFeed(r, tagged(r, r.path("id")), r.text("prev"), r.text("next")));
        on("GET", "channels/tag/{tag}", r -> contentFeed(r, tagged(r, r.path("tag")), r.text("prev"), r.text("next")));
        on("GET", "search/content", r -> contentFeed(r, tagged(r, r.require("tag")), r.text("prev"), r.text("next")));
        on("GET", "search/tags", r -> {
            String q = Store.lower(r.text("q")).replace("#", "");
            Map<String, Integer> uses = tagUses(visible(r));
            List<JsonObject> found = new ArrayList<>();
            for (String tag : allTags(visible(r))) {
                if (tag.startsWith(q) || tag.contains(q)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tag", tag);
                    item.addProperty("uses", uses.get(tag));
                    found.add(item);
                }
            }
            Store.Page<JsonObject> page = Store.page(found, found::indexOf, true, 100, null, null);
            return Views.feed("tags", page, t -> t);
        });
        on("GET", "search/users", r -> userFeed(r, matchingUsers(r), r.text("prev"), r.text("next")));
        on("GET", "search/users/mentions", r -> userFeed(r, matchingUsers(r), r.text("prev"), r.text("next")));
        on("GET", "users/my/mentions", r -> {
            Store.User user = r.requireUser();
            Set<String> ids = new LinkedHashSet<>(user.subscriptions);
            ids.addAll(user.subscribers);
            List<Store.User> users = new ArrayList<>();
            for (String id : ids) {
                Store.User u = store.users.get(id);
                if (u != null && !u.deleted) {
                    users.add(u);
                }
            }
            return userFeed(r, users, r.text("prev"), r.text("next"));
        });
    }

    private List<Store.User> matchingUsers(Request r) {
        String q = Store.lower(r.text("q")).replace("@", "");
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : activeUsers()) {
            if (Store.lower(u.nick).contains(q) && (r.user == null || !store.isBlockedBetween(r.user.id, u.id))) {
                users.add(u);
            }
        }
        users.sort(Comparator.comparing((Store.User u) -> !Store.lower(u.nick).startsWith(q)).thenComparing(u -> Store.lower(u.nick)));
        return users;
    }

    // =========================================================================================
    // Users and profiles
    // =========================================================================================

    private void userRoutes() {
        on("GET", "users/{id}", r -> profile(r, pathUser(r)));
        on("GET", "users/{id}/achievements", r -> r.views.achievements(pathUser(r)));
        on("GET", "users/by_nick/{nick}", r -> {
            Store.User u = store.userByNick(r.path("nick"));
            if (u == null) {
                throw new ApiError(404, "not_found", "No such user");
            }
            return profile(r, u);
        });
        on("PUT", "users/{id}/abuse", r -> {
            pathUser(r);
            return null;
        });
        on("POST", "users/{id}/shares", r -> {
            pathUser(r);
            return null;
        });
        on("PUT", "users/{id}/blocked", r -> {
            Store.User user = r.requireUser();
            Store.User other = pathUser(r);
            if (other == user) {
                throw new ApiError(400, "invalid_request", "You can't block yourself");
            }
            user.blocked.put(other.id, r.text("type") == null ? "user" : r.text("type"));
            store.unsubscribe(user, other);
            store.unsubscribe(other, user);
            return null;
        });
        on("DELETE", "users/{id}/blocked", r -> {
            r.requireUser().blocked.remove(pathUser(r).id);
            return null;
        });
        on("GET", "users/{id}/blocked_users", r -> {
            Store.User u = pathUser(r);
            if (r.user != u) {
                throw new ApiError(403, "forbidden", "Only your own list");
            }
            JsonObject ids = new JsonObject();
            JsonArray data = new JsonArray();
            u.blocked.keySet().forEach(data::add);
            ids.add("data", data);
            return ids;
        });
        // The users the viewer has blocked (the settings' blocked list), in the order they were blocked.
        on("GET", "users/my/blocked", r -> {
            List<Store.User> users = new ArrayList<>();
            for (String id : r.requireUser().blocked.keySet()) {
                Store.User other = store.users.get(id);
                if (other != null && !other.deleted) {
                    users.add(other);
                }
            }
            return userFeed(r, users, r.text("prev"), r.text("next"));
        });
        on("PUT", "users/{id}/subscribers", r -> {
            Store.User user = r.requireUser();
            Store.User other = pathUser(r);
            if (other == user) {
                throw new ApiError(400, "invalid_request", "You can't subscribe to yourself");
            }
            blockedCheck(r, other.id);
            store.subscribe(user, other);
            return null;
        });
        on("DELETE", "users/{id}/subscribers", r -> {
            store.unsubscribe(r.requireUser(), pathUser(r));
            return null;
        });
        // A user's subscribers or subscriptions, in the order they came.
        for (String list : new String[] {"subscribers", "subscriptions"}) {
            on("GET", "users/{id}/" + list, r -> {
                Store.User u = pathUser(r);
                List<Store.User> users = new ArrayList<>();
                for (String id : "subscribers".equals(list) ? u.subscribers : u.subscriptions) {
                    Store.User other = store.users.get(id);
                    if (other != null && !other.deleted) {
                        users.add(other);
                    }
                }
                return userFeed(r, users, r.text("prev"), r.text("next"));
            });
        }
        // The profile's guests, the latest visit first (all of them, or the first page as the last guest).
        for (String path : new String[] {"users/{id}/guests", "users/{id}/guests/last"}) on("GET", path, r -> {
            Store.User u = pathUser(r);
            if (r.user != u) {
                throw new ApiError(403, "forbidden", "Only your own guests");
            }
            List<Map.Entry<String, Long>> visits = new ArrayList<>(u.guests.entrySet());
            visits.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            Store.Page<Map.Entry<String, Long>> page = Store.page(visits, Map.Entry::getValue, false, limit(r), r.text("prev"), r.text("next"));
            return Views.feed("guests", page, visit -> {
                JsonObject guest = new JsonObject();
                guest.addProperty("visit_timestamp", visit.getValue());
                guest.add("guest", r.views.user(store.users.get(visit.getKey())));
                return guest;
            });
        });
        on("GET", "users/my/news_types_disabled", r -> {
            JsonObject types = new JsonObject();
            JsonArray list = new JsonArray();
            r.requireUser().disabledNewsTypes.forEach(list::add);
            types.add("disabled_types", list);
            return types;
        });
        on("PUT", "users/my/news_types_disabled", r -> {
            Store.User user = r.requireUser();
            user.disabledNewsTypes.clear();
            user.disabledNewsTypes.addAll(splitList(r.param("types")));
            return null;
        });
        on("PUT", "users/my/is_new", r -> {
            r.requireUser().isNew = Boolean.TRUE.equals(r.bool("is_new"));
            return null;
        });
        on("GET", "users/recommended_subscriptions", r -> {
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : activeUsers()) {
                boolean mine = r.user != null && (r.user == u || r.user.subscriptions.contains(u.id) || store.isBlockedBetween(r.user.id, u.id));
                if (!mine) {
                    users.add(u);
                }
            }
            users.sort(Comparator.comparingInt((Store.User u) -> -u.subscribers.size()).thenComparing(u -> u.nick));
            return userFeed(r, users, null, null);
        });
        on("GET", "users/top", r -> {
            List<Store.User> users = activeUsers();
            Map<String, Integer> smiles = new HashMap<>();
            for (Store.Content c : visible(r)) {
                smiles.merge(c.creatorId, c.smiles.size(), Integer::sum);
            }
            users.sort(Comparator.comparingInt((Store.User u) -> -smiles.getOrDefault(u.id, 0)).thenComparing(u -> u.nick));
            JsonObject compilation = new JsonObject();
            compilation.addProperty("title", "Top users");
            compilation.add("users", Views.array(users.subList(0, Math.min(10, users.size())), r.views::user));
            return compilation;
        });
    }

    /** A channel for each tag of the posts the viewer may see (the most used first), with its newest post. */
    private JsonArray tagChannels(Request r) {
        JsonArray items = new JsonArray();
        for (String tag : allTags(visible(r))) {
            List<Entry> tagged = tagged(r, tag);
            JsonObject item = new JsonObject();
            item.addProperty("id", tag);
            item.addProperty("name", tag);
            item.addProperty("safe", true);
            item.add("content", r.views.content(tagged.get(0).content()));
            items.add(item);
        }
        return items;
    }

    private JsonObject profile(Request r, Store.User u) {
        if (r.user != null && u.blocked.containsKey(r.user.id)) {
            throw new ApiError(403, "you_are_blocked", "This user has blocked you");
        }
        if (r.user != null && r.user != u) {
            u.guests.put(r.user.id, store.nowSec());
        }
        return r.views.user(u);
    }

    // =========================================================================================
    // Comments
    // =========================================================================================

    private void commentRoutes() {
        // The user's own comments, newest first, each with its post.
        on("GET", "users/my/comments", r -> {
            Store.User user = r.requireUser();
            List<Store.Comment> mine = new ArrayList<>();
            for (Store.Comment m : store.comments.values()) {
                if (m.userId.equals(user.id)) {
                    mine.add(m);
                }
            }
            mine.sort(Comparator.comparingLong((Store.Comment m) -> m.seq).reversed());
            Store.Page<Store.Comment> page = Store.page(mine, m -> m.seq, false, limit(r), r.text("prev"), r.text("next"));
            return Views.feed("comments", page, m -> r.views.comment(m, true));
        });
        on("GET", "content/{cid}/comments", r -> {
            Store.Content c = content(r);
            List<Store.Comment> top = store.topComments(c.id);
            String next = r.text("next");
            String show = r.text("show");
            if (show != null && next == null && r.text("prev") == null) {
                Store.Comment shown = store.comments.get(show);
                if (shown != null && shown.cid.equals(c.id)) {
                    Store.Comment root = shown.rootId == null ? shown : store.comments.get(shown.rootId);
                    next = String.valueOf(root.seq - 1);
                }
            }
            Store.Page<Store.Comment> page = Store.page(top, m -> m.seq, true, limit(r), r.text("prev"), next);
            JsonObject feed = Views.feed("comments", page, m -> r.views.comment(m, false));
            int shown = 0;
            for (Store.Comment m : top) {
                if ("published".equals(m.state)) {
                    shown++;
                }
            }
            feed.addProperty("exhibit_comments_count", shown);
            return feed;
        });
        on("GET", "content/{cid}/comments/{id}/replies", r -> {
            Store.Content c = content(r);
            Store.Comment root = comment(r, c);
            List<Store.Comment> replies = store.replies(root.id);
            Store.Page<Store.Comment> page = Store.page(replies, m -> m.seq, true, limit(r), r.text("prev"), r.text("next"));
            JsonObject feed = Views.feed("replies", page, m -> r.views.comment(m, false));
            feed.addProperty("exhibit_comments_count", replies.size());
            return feed;
        });
        on("POST", "content/{cid}/comments", r -> addComment(r, null));
        on("POST", "content/{cid}/comments/{id}/replies", r -> addComment(r, comment(r, content(r))));
        on("PATCH", "content/{cid}/comments/{id}", r -> {
            Store.Comment m = ownComment(r);
            if (r.param("text") != null) {
                m.text = r.param("text");
            }
            m.imageId = r.text("image_id");
            m.videoId = r.text("video_id");
            m.edited = true;
            return commentResponse(r, m);
        });
        on("DELETE", "content/{cid}/comments/{id}", r -> {
            deleteComment(r.requireUser(), content(r), store.comments.get(r.path("id")));
            return null;
        });
        on("DELETE", "comments", r -> {
            Store.User user = r.requireUser();
            List<String> ids = splitList(r.param("ids"));
            List<String> cids = splitList(r.param("cids"));
            JsonArray items = new JsonArray();
            for (int i = 0; i < ids.size(); i++) {
                JsonObject item = new JsonObject();
                try {
                    Store.Content c = store.contents.get(i < cids.size() ? cids.get(i) : null);
                    if (c == null) {
                        throw new ApiError(404, "not_found", "No such content");
                    }
                    deleteComment(user, c, store.comments.get(ids.get(i)));
                    item.addProperty("status", 200);
                } catch (ApiError e) {
                    item.addProperty("status", e.status);
                }
                items.add(item);
            }
            JsonObject list = new JsonObject();
            list.add("items", items);
            return list;
        });
        on("PUT", "content/{cid}/comments/{id}/abuse", r -> {
            Store.Comment m = comment(r, content(r));
            if (!m.abusers.add(r.viewerKey)) {
                throw new ApiError(403, "entity_abused", "Already reported");
            }
            return null;
        });
        on("PUT", "content/{cid}/comments/{id}/smiles", r -> {
            Store.Comment m = comment(r, content(r));
            String who = r.requireUser().id;
            if (!m.smiles.add(who)) {
                throw new ApiError(403, "already_smiled", "Already smiled");
            }
            m.unsmiles.remove(who);
            store.addNews(m.parentId == null ? "smile_for_comment" : "smile_for_reply", m.userId, who, m.cid, m.id, null, null);
            return r.views.smilesCounter(m);
        });
        on("DELETE", "content/{cid}/comments/{id}/smiles", r -> {
            Store.Comment m = comment(r, content(r));
            if (!m.smiles.remove(r.requireUser().id)) {
                throw new ApiError(403, "not_smiled", "Not smiled");
            }
            return r.views.smilesCounter(m);
        });
        on("PUT", "content/{cid}/comments/{id}/unsmiles", r -> {
            Store.Comment m = comment(r, content(r));
            String who = r.requireUser().id;
            if (!m.unsmiles.add(who)) {
                throw new ApiError(403, "already_unsmiled", "Already unsmiled");
            }
            m.smiles.remove(who);
            return r.views.smilesCounter(m);
        });
        on("DELETE", "content/{cid}/comments/{id}/unsmiles", r -> {
            Store.Comment m = comment(r, content(r));
            if (!m.unsmiles.remove(r.requireUser().id)) {
                throw new ApiError(403, "not_unsmiled", "Not unsmiled");
            }
            return r.views.smilesCounter(m);
        });
    }

    private JsonObject addComment(Request r, Store.Comment parent) {
        Store.User user = r.requireUser();
        notBanned(user, "comment_creation");
        Store.Content c = content(r);
        blockedCheck(r, c.creatorId);
        String text = r.param("text");
        if ((text == null || text.trim().isEmpty()) && r.text("image_id") == null && r.text("video_id") == null) {
            throw new ApiError(400, "invalid_request", "A comment needs a text or a picture");
        }
        if (parent != null && !"published".equals(parent.state)) {
            throw new ApiError(403, "forbidden", "This comment is deleted");
        }
        Store.Comment m = store.addComment(c, user, parent, text, r.text("image_id"), r.text("video_id"));
        m.mentions = r.text("mentions");
        return commentResponse(r, m);
    }

    private static JsonObject commentResponse(Request r, Store.Comment m) {
        JsonObject response = new JsonObject();
        response.addProperty("id", m.id);
        response.add("comment", r.views.comment(m, false));
        return response;
    }

    private Store.Comment ownComment(Request r) {
        Store.Comment m = comment(r, content(r));
        if (!m.userId.equals(r.requireUser().id)) {
            throw new ApiError(403, "forbidden", "Only the author can change this comment");
        }
        if (!"published".equals(m.state)) {
            throw new ApiError(403, "forbidden", "This comment is deleted");
        }
        return m;
    }

    private void deleteComment(Store.User user, Store.Content c, Store.Comment m) {
        if (m == null || !m.cid.equals(c.id)) {
            throw new ApiError(404, "not_found", "No such comment");
        }
        // The author of a comment, and the author of the item it is under, may delete it.
        if (!m.userId.equals(user.id) && !c.creatorId.equals(user.id)) {
            throw new ApiError(403, "forbidden", "Only the author can delete this comment");
        }
        m.state = "deleted";
    }

    // =========================================================================================
    // Chats (the REST side; messages go through the socket, see WampServer)
    // =========================================================================================

    private void chatRoutes() {
        on("GET", "chats/invites", r -> {
            Store.User user = r.requireUser();
            List<Store.Chat> invites = new ArrayList<>();
            for (Store.Chat chat : store.chats.values()) {
                if (chat.invites.containsKey(user.id)) {
                    invites.add(chat);
                }
            }
            JsonObject response = new JsonObject();
            response.add("chats", Views.array(invites, r.views::chat));
            return response;
        });
        on("GET", "chats/trending", r -> {
            List<Store.Chat> open = openChats("");
            open.sort(Comparator.comparingInt((Store.Chat c) -> -c.members.size()).thenComparing(c -> c.name));
            JsonObject response = new JsonObject();
            response.add("chats", Views.array(open.subList(0, Math.min(10, open.size())), r.views::chat));
            return response;
        });
        on("GET", "chats/open", r -> {
            List<Store.Chat> open = openChats(Store.lower(r.text("q")));
            Store.Page<Store.Chat> page = Store.page(open, open::indexOf, true, limit(r), null, r.text("next"));
            return Views.feed("channels", page, r.views::chat);
        });
        on("PUT", "chats/messages/{id}/abuse", r -> {
            r.requireUser();
            if (!store.messages.containsKey(r.path("id"))) {
                throw new ApiError(404, "not_found", "No such message");
            }
            return null;
        });
        on("POST", "chats/upload", r -> {
            Store.User user = r.requireUser();
            Store.Message message = store.messages.get(r.require("message_id"));
            if (message == null || !user.id.equals(message.authorId)) {
                throw new ApiError(404, "not_found", "No such message of yours");
            }
            Store.FileRec file = upload(r);
            message.mediaFiles.add(file.id);
            Store.Task task = store.newTask();
            task.messageId = message.id;
            task.state = "success";
            Store.Chat chat = store.chat(message.chatName);
            if (chat != null && chatEvents != null) {
                chatEvents.messageChanged(chat, message);
            }
            return taskInfo(task);
        });
    }

    private List<Store.Chat> openChats(String query) {
        List<Store.Chat> open = new ArrayList<>();
        for (Store.Chat chat : store.chats.values()) {
            if (chat.type == 3 && (Store.lower(chat.title).contains(query) || Store.lower(chat.name).contains(query))) {
                open.add(chat);
            }
        }
        return open;
    }

    // =========================================================================================
    // Map
    // =========================================================================================

    private void geoRoutes() {
        on("GET", "geo/users", r -> {
            List<JsonObject> users = new ArrayList<>();
            for (String key : splitList(r.param("user_ids"))) {
                // The map sends its ids as "u:<id>" for users and "a:<id>" for anonymous users.
                String id = key.contains(":") ? key.substring(key.indexOf(':') + 1) : key;
                Store.User u = store.users.get(id);
                if (u != null && !u.deleted && u.lat != null) {
                    users.add(mapUser(r, u));
                }
            }
            JsonObject response = new JsonObject();
            response.add("users", Views.array(users, o -> o));
            return response;
        });
        on("GET", "geo/objects", r -> {
            double latBl = orZero(r.decimal("lat_bl"));
            double lonBl = orZero(r.decimal("lon_bl"));
            double latTr = orZero(r.decimal("lat_tr"));
            double lonTr = orZero(r.decimal("lon_tr"));
            int limit = r.integer("limit", 200);
            int userLimit = r.integer("user_limit", 50);
            JsonArray objects = new JsonArray();
            for (Store.User u : activeUsers()) {
                if (objects.size() >= Math.min(limit, userLimit)) {
                    break;
                }
                if (inBox(u.lat, u.lon, latBl, lonBl, latTr, lonTr)) {
                    boolean shown = r.user != null && (r.user.id.equals(u.id) || connected(r.user, u));
                    objects.add(mapObject(shown ? "u" : "a", u.id, u.lat, u.lon, r.user != null && r.user.id.equals(u.id),
                            shown ? r.views.avatar(u).getAsJsonObject("thumb").get("small_url").getAsString() : null));
                }
            }
            for (Store.Content c : visible(r)) {
                if (objects.size() >= limit) {
                    break;
                }
                if (inBox(c.lat, c.lon, latBl, lonBl, latTr, lonTr)) {
                    objects.add(mapObject("c", c.id, c.lat, c.lon, r.user != null && r.user.id.equals(c.creatorId),
                            r.views.content(c).getAsJsonObject("thumb").get("url").getAsString()));
                }
            }
            JsonObject box = new JsonObject();
            box.addProperty("lat_bl", latBl);
            box.addProperty("lon_bl", lonBl);
            box.addProperty("lat_tr", latTr);
            box.addProperty("lon_tr", lonTr);
            JsonObject response = new JsonObject();
            response.add("objects", objects);
            response.add("box", box);
            return response;
        });
        on("PUT", "geo/location", r -> {
            Store.User user = r.requireUser();
            user.lat = r.decimal("lat");
            user.lon = r.decimal("lon");
            return null;
        });
        on("DELETE", "geo/location", r -> {
            Store.User user = r.requireUser();
            user.lat = null;
            user.lon = null;
            return null;
        });
        on("GET", "geo/requests", r -> {
            Store.User user = r.requireUser();
            JsonArray requests = new JsonArray();
            for (Map.Entry<String, String> e : user.locationRequests.entrySet()) {
                Store.User requester = store.users.get(e.getKey());
                if ("sent".equals(e.getValue()) && requester != null && !requester.deleted) {
                    JsonObject request = new JsonObject();
                    request.add("user", r.views.user(requester));
                    requests.add(request);
                }
            }
            JsonObject response = new JsonObject();
            response.add("requests", requests);
            return response;
        });
        on("DELETE", "geo/requests", r -> {
            r.requireUser().locationRequests.values().removeIf("sent"::equals);
            return null;
        });
        on("POST", "geo/requests", r -> {
            Store.User user = r.requireUser();
            Store.User target = store.users.get(r.require("user_id"));
            if (target == null || target.deleted) {
                throw new ApiError(404, "not_found", "No such user");
            }
            target.locationRequests.putIfAbsent(user.id, "sent");
            return null;
        });
        on("PUT", "geo/requests/{id}/accepted", r -> {
            answerLocationRequest(r, "accepted");
            return null;
        });
        on("PUT", "geo/requests/{id}/rejected", r -> {
            answerLocationRequest(r, "rejected");
            return null;
        });
    }

    private void answerLocationRequest(Request r, String answer) {
        Store.User user = r.requireUser();
        String requesterId = r.path("id");
        if (!user.locationRequests.containsKey(requesterId)) {
            throw new ApiError(404, "not_found", "No such location request");
        }
        user.locationRequests.put(requesterId, answer);
    }

    /** Two users see each other by name once one of them accepted the other's location request. */
    private static boolean connected(Store.User a, Store.User b) {
        return "accepted".equals(a.locationRequests.get(b.id)) || "accepted".equals(b.locationRequests.get(a.id));
    }

    private static boolean inBox(Double lat, Double lon, double latBl, double lonBl, double latTr, double lonTr) {
        return lat != null && lon != null && lat >= latBl && lat <= latTr && lon >= lonBl && lon <= lonTr;
    }

    private static JsonObject mapObject(String type, String id, double lat, double lon, boolean createdByMe, String thumbUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        o.addProperty("created_by_me", createdByMe);
        o.addProperty("thumb_url", thumbUrl);
        return o;
    }

    /** A user found on the map, with the state of the viewer's own location request to them. */
    private static JsonObject mapUser(Request r, Store.User u) {
        boolean shown = r.user != null && (r.user.id.equals(u.id) || connected(r.user, u));
        String request = r.user == null ? null : u.locationRequests.get(r.user.id);
        JsonObject o = new JsonObject();
        o.add("user", r.views.user(u));
        o.addProperty("type", shown ? "user" : "anon_user");
        o.addProperty("request_status", "sent".equals(request) || "rejected".equals(request) ? request : "none");
        o.addProperty("lat", u.lat);
        o.addProperty("lon", u.lon);
        return o;
    }

    private static double orZero(Double d) {
        return d == null ? 0 : d;
    }

}
