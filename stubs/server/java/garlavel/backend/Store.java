/*
 * Part of the backend stand-in (stubs/server, see stubs/README.md): the in-memory data of the stand-in and the
 * rules that change it. Users with their e-mail sign-in, access tokens, content items, comments and replies,
 * smiles, republishing, subscriptions, blocks, profile guests, news (notifications), moderators' strikes with the
 * bans they bring and the appeals against them, privacy choices, app settings, uploaded files and upload tasks,
 * chats and chat messages, each user's achievements and rating. Nothing is kept on disk: a new Store starts from the seed data only. Callers lock the Store itself (synchronized (store)) around every request.
 */
package garlavel.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;

final class Store {

    /** A content item reaches the featured feed once this many users have smiled at it. */
    static final int FEATURE_AT_SMILES = 3;

    /** The features whose screens the app has, on, as a backend serving this app answers (GarlaVelAppFeaturesHelper's names). */
    static final String[] FEATURES = {"android_new_chats", "chat_open_chats_announcement", "map_feature", "data_deletion_request_client",
            "paid_subscription_android", "chat_open_chats_announcement_explore", "feed_garlavel_element"};

    static final class User {
        final String id;
        String nick;
        String email;
        String password;
        String regType = "email";
        String socialUid;
        String about = "";
        String sex;
        String birthDate;
        String avatarColor;
        String avatarFile;
        String coverFile;
        String coverColor;
        String nickColor;
        long created;
        boolean verified;
        boolean emailConfirmed;
        boolean mailing;
        boolean needAccountSetup;
        boolean isNew;
        boolean deleted;
        String timezone;
        String pushToken;
        /** The phone number given last, waiting for its SMS code (phoneCode) to be confirmed; phone is the confirmed one. */
        String pendingPhone;
        String phoneCode;
        String phone;
        boolean moderator;
        Double lat;
        Double lon;
        /** Location requests this user received: requester id to "sent", "accepted" or "rejected". */
        final Map<String, String> locationRequests = new LinkedHashMap<>();
        final Set<String> subscriptions = new LinkedHashSet<>();
        final Set<String> subscribers = new LinkedHashSet<>();
        final Map<String, String> blocked = new LinkedHashMap<>();
        final Set<String> disabledNewsTypes = new LinkedHashSet<>();
        final Map<String, Long> guests = new LinkedHashMap<>();
        final Map<String, Long> feedSeen = new HashMap<>();
        final List<String> preferences = new ArrayList<>();
        long newsSeen;
        /** The user's achievements (by id), and the user's place in the rating. */
        final Map<String, Achievement> achievements = new LinkedHashMap<>();
        int ratingLevel = 1;
        long ratingPoints;
        boolean ratingHidden;

        User(String id) {
            this.id = id;
        }
    }

    /** An achievement of a user: the action it rewards, its picture's colour and how many times the user completed it. */
    static final class Achievement {
        final String id;
        final String actionText;
        final String color;
        final int completed;

        Achievement(String id, String actionText, String color, int completed) {
            this.id = id;
            this.actionText = actionText;
            this.color = color;
            this.completed = completed;
        }
    }

    static final class Content {
        final String id;
        final long seq;
        String type = "pic";
        String creatorId;
        String description = "";
        List<String> tags = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        long dateCreate;
        long publishAt;
        long featuredSeq;
        String state = "published";
        String color;
        String file;
        int width = 600;
        int height = 600;
        String captionText;
        boolean onlyForSubscribers;
        boolean pinned;
        boolean deleted;
        Double lat;
        Double lon;
        int shares;
        int views;
        final Set<String> smiles = new LinkedHashSet<>();
        final Set<String> guestSmiles = new LinkedHashSet<>();
        final Set<String> unsmiles = new LinkedHashSet<>();
        final Set<String> abusers = new LinkedHashSet<>();
        final Map<String, Long> republishers = new LinkedHashMap<>();
        final Set<String> viewers = new LinkedHashSet<>();

        Content(String id, long seq) {
            this.id = id;
            this.seq = seq;
        }
    }

    static final class Comment {
        final String id;
        final long seq;
        String cid;
        String userId;
        String text;
        long date;
        String state = "published";
        String parentId;
        String rootId;
        int depth;
        boolean edited;
        String imageId;
        String videoId;
        String mentions;   // as the app sends them: "userId:start:end" joined by ';'
        final Set<String> smiles = new LinkedHashSet<>();
        final Set<String> unsmiles = new LinkedHashSet<>();
        final Set<String> abusers = new LinkedHashSet<>();

        Comment(String id, long seq) {
            this.id = id;
            this.seq = seq;
        }
    }

    /**
     * A moderator's strike (strike) or the ban it brings, of one kind of action (type: "content_creation",
     * "comment_creation") for the content or comment it was given for; times in seconds. A ban ends at dateUntil,
     * or at dateUntilMinimum once its banned item is deleted. appealStatus is null until the user appeals.
     */
    static final class Ban {
        final String id;
        String userId;
        boolean strike;
        String type;
        String reason;
        long dateCreate;
        long dateUntil;
        long dateUntilMinimum;
        long length;
        String contentId;
        String commentId;
        boolean shown;
        String appealId;
        String appealStatus;
        long appealDate;

        Ban(String id) {
            this.id = id;
        }
    }

    static final class News {
        final long id;
        String type;
        long date;
        String forUserId;
        String fromUserId;
        String contentId;
        String commentId;
        String replyId;
        String text;

        News(long id) {
            this.id = id;
        }
    }

    static final class Chat {
        final String name;
        int type;
        String title;
        String description;
        String cover;
        long created;
        boolean frozen;
        long lastDiffTime;
        final Map<String, String> members = new LinkedHashMap<>();
        final Map<String, String> invites = new LinkedHashMap<>();
        final Map<String, Long> mutedUntil = new HashMap<>();
        final Map<String, Long> readUntil = new HashMap<>();
        final Set<String> hiddenFor = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();

        Chat(String name) {
            this.name = name;
        }
    }

    static final class Message {
        final String id;
        String chatName;
        String authorId;
        long timestamp;
        int type;
        int status = 1;
        String text;
        JsonObject payload = new JsonObject();
        String inviterId;
        final List<String> mediaFiles = new ArrayList<>();

        Message(String id) {
            this.id = id;
        }
    }

    static final class FileRec {
        final String id;
        final String mime;
        final byte[] data;

        FileRec(String id, String mime, byte[] data) {
            this.id = id;
            this.mime = mime;
            this.data = data;
        }
    }

    static final class Task {
        final String id;
        String state = "pending";
        String errorDescription;
        String contentId;
        String messageId;

        Task(String id) {
            this.id = id;
        }
    }

    /** One page of a list in display order, with the cursors of the pages before and after it. */
    record Page<T>(List<T> items, String prev, String next, boolean hasPrev, boolean hasNext) {
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Content> contents = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Ban> bans = new LinkedHashMap<>();
    final List<News> news = new ArrayList<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, Message> messages = new HashMap<>();
    final Map<String, FileRec> files = new HashMap<>();
    final Map<String, Task> tasks = new HashMap<>();
    final Map<String, JsonObject> privacy = new HashMap<>();
    final Map<String, String> privacyPermissions = new HashMap<>();
    final Map<String, String> tcStrings = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();
    /** The feed elements each viewer (user id or guest key) has seen. */
    final Map<String, Set<String>> viewedElements = new HashMap<>();
    final JsonObject appSettings = new JsonObject();

    private final SecureRandom random = new SecureRandom();
    private long sequence;
    private long featureSequence;
    private long clockOffset;

    Store() {
        appSettings.add("experiments", new JsonObject());
        JsonObject features = new JsonObject();
        for (String name : FEATURES) {
            JsonObject on = new JsonObject();
            on.addProperty("is_enabled", true);
            JsonObject feature = new JsonObject();
            feature.add("params", new JsonObject());
            feature.add("internal_params", on);
            features.add(name, feature);
        }
        // the paid subscription's offer (the profile menu's Premium) runs with its experiment on
        features.getAsJsonObject("paid_subscription_android").getAsJsonObject("params").addProperty("experiment_enabled", true);
        // the feeds' extra elements at their 3rd and 6th item, then every 3rd (FeedGarlaVelElementParams), so that the seed's feeds reach them
        JsonObject elementPlace = features.getAsJsonObject("feed_garlavel_element").getAsJsonObject("params");
        elementPlace.addProperty("first_look", 3);
        elementPlace.addProperty("second_look", 6);
        elementPlace.addProperty("rate", 3);
        appSettings.add("features", features);
    }

    // ---- time and ids ----

    long nowMillis() {
        return System.currentTimeMillis() + clockOffset;
    }

    long nowSec() {
        return nowMillis() / 1000;
    }

    /** For the seed: moves the clock so that seed items get dates in the past. */
    void shiftClock(long millis) {
        clockOffset += millis;
    }

    long nextSeq() {
        return ++sequence;
    }

    String newId(String prefix) {
        return prefix + Long.toString(nextSeq(), 36) + Long.toString(random.nextInt(36 * 36 * 36), 36);
    }

    /** A six-digit code, as an SMS brings it. */
    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- users and sign-in ----

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users.values()) {
            if (!u.deleted && u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    User userByNick(String nick) {
        if (nick == null) {
            return null;
        }
        for (User u : users.values()) {
            if (!u.deleted && u.nick.equalsIgnoreCase(nick.trim())) {
                return u;
            }
        }
        return null;
    }

    User userBySocial(String regType, String uid) {
        for (User u : users.values()) {
            if (!u.deleted && uid != null && uid.equals(u.socialUid) && regType.equals(u.regType)) {
                return u;
            }
        }
        return null;
    }

    User createUser(String nick, String email, String password, String color) {
        User u = new User(newId("u"));
        u.nick = nick;
        u.email = email;
        u.password = password;
        u.avatarColor = color;
        u.nickColor = null;
        u.created = nowSec();
        users.put(u.id, u);
        return u;
    }

    String issueToken(User user) {
        String token = newToken();
        tokens.put(token, user.id);
        return token;
    }

    User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    void subscribe(User who, User to) {
        if (who.subscriptions.add(to.id)) {
            to.subscribers.add(who.id);
            addNews("subscribe", to.id, who.id, null, null, null, null);
        }
    }

    void unsubscribe(User who, User to) {
        who.subscriptions.remove(to.id);
        to.subscribers.remove(who.id);
    }

    boolean isBlockedBetween(String a, String b) {
        User ua = users.get(a);
        User ub = users.get(b);
        return (ua != null && ua.blocked.containsKey(b)) || (ub != null && ub.blocked.containsKey(a));
    }

    // ---- news ----

    void addNews(String type, String forUserId, String fromUserId, String contentId, String commentId, String replyId, String text) {
        if (forUserId == null || forUserId.equals(fromUserId)) {
            return;
        }
        News n = new News(nextSeq());
        n.type = type;
        n.date = nowSec();
        n.forUserId = forUserId;
        n.fromUserId = fromUserId;
        n.contentId = contentId;
        n.commentId = commentId;
        n.replyId = replyId;
        n.text = text;
        news.add(n);
    }

    int unreadNews(User user) {
        int count = 0;
        for (News n : news) {
            if (user.id.equals(n.forUserId) && n.id > user.newsSeen && !user.disabledNewsTypes.contains(n.type)) {
                count++;
            }
        }
        return count;
    }

    // ---- content ----

    Content createContent(User creator, String type) {
        Content c = new Content(newId("c"), nextSeq());
        c.creatorId = creator.id;
        c.type = type;
        c.dateCreate = nowSec();
        c.publishAt = c.dateCreate;
        contents.put(c.id, c);
        return c;
    }

    void feature(Content c) {
        if (c.featuredSeq == 0) {
            c.featuredSeq = ++featureSequence;
        }
    }

    /** Published items that the viewer may see, newest first. */
    List<Content> visibleContent(String viewerId) {
        long now = nowSec();
        List<Content> list = new ArrayList<>();
        for (Content c : contents.values()) {
            boolean publishedOrDue = "published".equals(c.state) || "delayed".equals(c.state);
            if (c.deleted || !publishedOrDue) {
                continue;
            }
            if (c.publishAt > now && !c.creatorId.equals(viewerId)) {
                continue;
            }
            if (viewerId != null && isBlockedBetween(viewerId, c.creatorId)) {
                continue;
            }
            if (c.onlyForSubscribers && !c.creatorId.equals(viewerId)) {
                User creator = users.get(c.creatorId);
                if (viewerId == null || creator == null || !creator.subscribers.contains(viewerId)) {
                    continue;
                }
            }
            list.add(c);
        }
        list.sort(Comparator.comparingLong((Content c) -> c.seq).reversed());
        return list;
    }

    void smile(Content c, String userId, boolean guest) {
        c.unsmiles.remove(userId);
        if (guest) {
            c.guestSmiles.add(userId);
        } else if (c.smiles.add(userId)) {
            addNews("smile", c.creatorId, userId, c.id, null, null, null);
        }
        if (c.smiles.size() >= FEATURE_AT_SMILES) {
            feature(c);
        }
    }

    // ---- comments ----

    Comment addComment(Content c, User author, Comment parent, String text, String imageId, String videoId) {
        Comment m = new Comment(newId("m"), nextSeq());
        m.cid = c.id;
        m.userId = author.id;
        m.text = text == null ? "" : text;
        m.date = nowSec();
        m.imageId = imageId;
        m.videoId = videoId;
        if (parent != null) {
            m.parentId = parent.id;
            m.rootId = parent.rootId != null ? parent.rootId : parent.id;
            m.depth = parent.depth + 1;
            addNews("reply_for_comment", parent.userId, author.id, c.id, parent.id, m.id, m.text);
        }
        comments.put(m.id, m);
        addNews("comment", c.creatorId, author.id, c.id, m.id, null, m.text);
        return m;
    }

    List<Comment> topComments(String cid) {
        List<Comment> list = new ArrayList<>();
        for (Comment m : comments.values()) {
            if (cid.equals(m.cid) && m.parentId == null) {
                list.add(m);
            }
        }
        return list;
    }

    List<Comment> replies(String commentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment m : comments.values()) {
            if (commentId.equals(m.rootId) || commentId.equals(m.parentId)) {
                list.add(m);
            }
        }
        return list;
    }

    int commentCount(String cid) {
        int count = 0;
        for (Comment m : comments.values()) {
            if (cid.equals(m.cid) && "published".equals(m.state)) {
                count++;
            }
        }
        return count;
    }

    int replyCount(String commentId) {
        int count = 0;
        for (Comment m : comments.values()) {
            if (commentId.equals(m.parentId) && "published".equals(m.state)) {
                count++;
            }
        }
        return count;
    }

    // ---- moderation ----

    /**
     * A moderator's strike against [user] for a content item or, when [m] is given, a comment of theirs, with its
     * reason and its shortest and longest duration (seconds): the strike, and a ban of that kind of action for the
     * longest duration (the shortest once the user deletes the banned item). The item is banned: it leaves the
     * feeds, a comment reads as abused.
     */
    void strike(User user, Content c, Comment m, String reason, long minSec, long maxSec) {
        if (m != null) {
            m.state = "abused";
        } else {
            c.state = "banned";
        }
        for (boolean strike : new boolean[] {true, false}) {
            Ban b = new Ban(newId(strike ? "s" : "b"));
            b.userId = user.id;
            b.strike = strike;
            b.type = m != null ? "comment_creation" : "content_creation";
            b.reason = reason;
            b.dateCreate = nowSec();
            b.dateUntil = b.dateCreate + maxSec;
            b.dateUntilMinimum = b.dateCreate + minSec;
            b.length = maxSec;
            b.contentId = m != null ? m.cid : c.id;
            b.commentId = m == null ? null : m.id;
            bans.put(b.id, b);
        }
    }

    boolean isActive(Ban b) {
        return b.dateUntil > nowSec();
    }

    /** The user's active ban of this kind of action, or null. */
    Ban activeBan(String userId, String type) {
        for (Ban b : bans.values()) {
            if (!b.strike && b.userId.equals(userId) && b.type.equals(type) && isActive(b)) {
                return b;
            }
        }
        return null;
    }

    /** The banned user deleted the banned item (a content, or a comment when [commentId] is given): its bans end sooner. */
    void bannedItemDeleted(String contentId, String commentId) {
        for (Ban b : bans.values()) {
            if (!b.strike && contentId.equals(b.contentId) && java.util.Objects.equals(commentId, b.commentId)) {
                b.dateUntil = Math.min(b.dateUntil, b.dateUntilMinimum);
            }
        }
    }

    // ---- files and tasks ----

    FileRec putFile(String mime, byte[] data) {
        FileRec f = new FileRec(newId("f"), mime == null ? "application/octet-stream" : mime, data);
        files.put(f.id, f);
        return f;
    }

    Task newTask() {
        Task t = new Task(newId("t"));
        tasks.put(t.id, t);
        return t;
    }

    // ---- chats ----

    Chat chat(String name) {
        return chats.get(name);
    }

    Chat createChat(String name, int type, String title, String description, String cover, User creator) {
        Chat chat = new Chat(name);
        chat.type = type;
        chat.title = title == null ? "" : title;
        chat.description = description;
        chat.cover = cover == null || cover.isEmpty() ? null : cover;
        chat.created = nowMillis();
        chat.lastDiffTime = chat.created;
        chat.members.put(creator.id, "admin");
        chats.put(name, chat);
        return chat;
    }

    Message addMessage(Chat chat, String authorId, int type, String text, JsonObject payload) {
        Message m = new Message(newId("msg"));
        m.chatName = chat.name;
        m.authorId = authorId;
        long ts = nowMillis();
        if (!chat.messages.isEmpty() && chat.messages.get(chat.messages.size() - 1).timestamp >= ts) {
            ts = chat.messages.get(chat.messages.size() - 1).timestamp + 1;
        }
        m.timestamp = ts;
        m.type = type;
        m.text = text == null ? "" : text;
        if (payload != null) {
            m.payload = payload;
        }
        chat.messages.add(m);
        chat.lastDiffTime = ts;
        chat.hiddenFor.clear();
        if (authorId != null) {
            chat.readUntil.put(authorId, ts);
        }
        messages.put(m.id, m);
        return m;
    }

    int unreadCount(Chat chat, String userId) {
        long readUntil = chat.readUntil.getOrDefault(userId, 0L);
        int count = 0;
        for (Message m : chat.messages) {
            if (m.timestamp > readUntil && !userId.equals(m.authorId)) {
                count++;
            }
        }
        return count;
    }

    /** The chats the user belongs to and has not hidden, the latest activity first. */
    List<Chat> chatsOf(String userId) {
        List<Chat> list = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (chat.members.containsKey(userId) && !chat.hiddenFor.contains(userId)) {
                list.add(chat);
            }
        }
        list.sort(Comparator.comparingLong((Chat c) -> c.lastDiffTime).reversed());
        return list;
    }

    // ---- paging ----

    /**
     * A page of [list], which is in display order; [key] gives each item a number that grows (ascending) or
     * falls (descending) along that order, and the cursors are those numbers. "next" pages go on after the
     * cursor, "prev" pages come back before it.
     */
    static <T> Page<T> page(List<T> list, ToLongFunction<T> key, boolean ascending, int limit, String prev, String next) {
        int size = limit <= 0 ? 20 : limit;
        Long prevKey = parseCursor(prev);
        Long nextKey = parseCursor(next);
        int from;
        int to;
        if (nextKey != null) {
            from = 0;
            while (from < list.size() && !after(key.applyAsLong(list.get(from)), nextKey, ascending)) {
                from++;
            }
            to = Math.min(list.size(), from + size);
        } else if (prevKey != null) {
            to = 0;
            while (to < list.size() && before(key.applyAsLong(list.get(to)), prevKey, ascending)) {
                to++;
            }
            from = Math.max(0, to - size);
        } else {
            from = 0;
            to = Math.min(list.size(), size);
        }
        List<T> items = new ArrayList<>(list.subList(from, to));
        String prevCursor = items.isEmpty() ? prev : String.valueOf(key.applyAsLong(items.get(0)));
        String nextCursor = items.isEmpty() ? next : String.valueOf(key.applyAsLong(items.get(items.size() - 1)));
        return new Page<>(items, prevCursor, nextCursor, from > 0, to < list.size());
    }

    private static boolean after(long value, long cursor, boolean ascending) {
        return ascending ? value > cursor : value < cursor;
    }

    private static boolean before(long value, long cursor, boolean ascending) {
        return ascending ? value < cursor : value > cursor;
    }

    static Long parseCursor(String cursor) {
        if (cursor == null || cursor.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(cursor.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
