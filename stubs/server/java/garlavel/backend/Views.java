/*
 * Part of the backend stand-in (stubs/server, see stubs/README.md): turns the stand-in's records into the JSON
 * the app reads. The field names are those of the app's model classes (Gson, field names or @SerializedName):
 * rest.content.User / UserPhoto / AvatarThumb / UserStat, achievements.model.entities.AchievementInfo, GarlaVel / Num / Thumb / Size, Comment, the feeds
 * (GarlaVelFeed "content", CommentsFeedImpl "comments", RepliesFeed "replies", UserFeed "users", GuestFeed
 * "guests", TagsFeed "tags", CoverFeed "covers", each {"items": [...], "paging": {prev, next, hasPrev,
 * hasNext}}), orm.model.Counters, bans.user.BanInfo / StrikeInfo / AppealInfo and the messenger2.models chat classes.
 * Flags that depend on who asks (is_smiled, is_in_subscriptions...) are worked out for the viewer.
 *
 * The chat answers follow messenger2.models (Chat, ChatUser, ChatMessage, ChatMediaFile).
 */
package garlavel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

final class Views {

    /** Meme experience ranks (User.MemeExperience): from how many days with the app, the rank and its badge's colour. */
    private static final Object[][] MEME_RANKS = {{0, "Meme newbie", "#B0BEC5"}, {7, "Meme rookie", "#81D4FA"},
            {30, "Meme fan", "#A5D6A7"}, {100, "Meme lover", "#FFE082"}, {365, "Meme veteran", "#FFAB91"},
            {1000, "Meme legend", "#CE93D8"}};

    private final Store store;
    /** The address the client reached this server with, ending with a slash ("http://127.0.0.1:8080/"). */
    private final String base;
    /** The signed-in user asking, or null. */
    private final Store.User viewer;
    /** Who is asking: the user's id, or a key for an installation without sign-in. */
    private final String viewerKey;

    Views(Store store, String base, Store.User viewer, String viewerKey) {
        this.store = store;
        this.base = base;
        this.viewer = viewer;
        this.viewerKey = viewerKey;
    }

    String base() {
        return base;
    }

    // ---- pictures ----

    String placeholderUrl(String color, int w, int h) {
        String hex = color.startsWith("#") ? color.substring(1) : color;
        return base + "images/" + hex + "/" + w + "x" + h + ".png";
    }

    String fileUrl(String fileId) {
        return base + "files/" + fileId;
    }

    private String contentUrl(Store.Content c, int w, int h) {
        return c.file != null ? fileUrl(c.file) : placeholderUrl(c.color, w, h);
    }

    // ---- users ----

    JsonObject avatar(Store.User u) {
        JsonObject photo = new JsonObject();
        photo.addProperty("bg_color", u.avatarColor);
        JsonObject thumb = new JsonObject();
        if (u.avatarFile != null) {
            String url = fileUrl(u.avatarFile);
            thumb.addProperty("large_url", url);
            thumb.addProperty("medium_url", url);
            thumb.addProperty("small_url", url);
        } else {
            thumb.addProperty("large_url", placeholderUrl(u.avatarColor, 400, 400));
            thumb.addProperty("medium_url", placeholderUrl(u.avatarColor, 200, 200));
            thumb.addProperty("small_url", placeholderUrl(u.avatarColor, 100, 100));
        }
        photo.add("thumb", thumb);
        return photo;
    }

    String coverUrl(Store.User u) {
        if (u.coverFile != null) {
            return fileUrl(u.coverFile);
        }
        return u.coverColor == null ? null : placeholderUrl(u.coverColor, 1080, 540);
    }

    JsonObject user(Store.User u) {
        boolean own = viewer != null && viewer.id.equals(u.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nick", u.nick);
        o.addProperty("about", u.about);
        o.addProperty("sex", u.sex);
        o.addProperty("birth_date", u.birthDate);
        if (own) {
            o.addProperty("email", u.email);
            o.addProperty("phone", u.phone);
            o.addProperty("unconfirmed_phone", u.pendingPhone);
        }
        o.addProperty("web_url", base + "user/" + u.nick);
        o.addProperty("cover_url", coverUrl(u));
        o.addProperty("cover_bg_color", u.coverColor);
        o.addProperty("nickname_color", u.nickColor);
        o.add("photo", avatar(u));
        o.add("social", new JsonObject());
        int posts = 0;
        int featured = 0;
        long smiles = 0;
        for (Store.Content c : store.contents.values()) {
            if (c.creatorId.equals(u.id) && !c.deleted) {
                posts++;
                smiles += c.smiles.size();
                if (c.featuredSeq > 0) {
                    featured++;
                }
            }
        }
        JsonObject num = new JsonObject();
        num.addProperty("subscriptions", u.subscriptions.size());
        num.addProperty("subscribers", u.subscribers.size());
        num.addProperty("total_posts", posts);
        num.addProperty("total_smiles", smiles);
        num.addProperty("created", posts);
        num.addProperty("featured", featured);
        num.addProperty("achievements", u.achievements.size());
        o.add("num", num);
        JsonObject rating = new JsonObject();
        rating.addProperty("current_level", u.ratingLevel);
        rating.addProperty("points", u.ratingPoints);
        rating.addProperty("is_hidden", u.ratingHidden);
        o.add("rating", rating);
        long days = Math.max(0, (store.nowSec() - u.created) / 86400);
        int rank = 0;
        while (rank + 1 < MEME_RANKS.length && days >= (Integer) MEME_RANKS[rank + 1][0]) {
            rank++;
        }
        JsonObject experience = new JsonObject();
        experience.addProperty("rank", (String) MEME_RANKS[rank][1]);
        experience.addProperty("days", days);
        experience.addProperty("badge_url", placeholderUrl((String) MEME_RANKS[rank][2], 200, 200));
        experience.addProperty("next_milestone", (Integer) MEME_RANKS[Math.min(rank + 1, MEME_RANKS.length - 1)][0]);
        o.add("meme_experience", experience);
        boolean unnotifiedBans = false;
        boolean unnotifiedStrikes = false;
        JsonArray bans = new JsonArray();
        for (Store.Ban b : store.bans.values()) {
            if (b.userId.equals(u.id) && store.isActive(b)) {
                unnotifiedStrikes |= b.strike && !b.shown;
                unnotifiedBans |= !b.strike && !b.shown;
                if (!b.strike) {
                    JsonObject ban = new JsonObject();
                    ban.addProperty("id", b.id);
                    ban.addProperty("date_until", b.dateUntil);
                    ban.addProperty("type", b.type);
                    bans.add(ban);
                }
            }
        }
        o.addProperty("total_posts", posts);
        o.addProperty("total_smiles", smiles);
        o.addProperty("is_verified", u.verified);
        o.addProperty("is_banned", false);
        o.addProperty("is_blocked", viewer != null && viewer.blocked.containsKey(u.id));
        o.addProperty("is_deleted", u.deleted);
        o.addProperty("are_you_blocked", viewer != null && u.blocked.containsKey(viewer.id));
        o.addProperty("is_in_subscriptions", viewer != null && viewer.subscriptions.contains(u.id));
        o.addProperty("is_in_subscribers", viewer != null && viewer.subscribers.contains(u.id));
        o.addProperty("is_moderator", u.moderator);
        o.addProperty("is_garlavel_team_member", false);
        o.addProperty("is_private", false);
        o.addProperty("is_blocked_in_messenger", false);
        o.addProperty("is_available_for_chat", !u.deleted);
        o.addProperty("messenger_active", true);
        o.addProperty("messaging_privacy_status", "public");
        o.addProperty("is_subscribed_to_updates", false);
        o.addProperty("have_unnotified_bans", own && unnotifiedBans);
        o.addProperty("have_unnotified_strikes", own && unnotifiedStrikes);
        o.addProperty("indirectly_blocked_users_count", 0);
        if (viewer != null && viewer.blocked.containsKey(u.id)) {
            o.addProperty("block_type", viewer.blocked.get(u.id));
        }
        o.addProperty("is_email_confirmed", u.emailConfirmed);
        o.addProperty("is_unsafe_content_enabled", true);
        o.addProperty("need_account_setup", own && u.needAccountSetup);
        o.addProperty("have_unseen_achievements", false);
        o.addProperty("have_unseen_ratings", false);
        o.add("bans", bans);
        o.add("entitlements", new JsonArray());
        return o;
    }

    /** A user's achievements, as AchievementInfo reads them. */
    JsonArray achievements(Store.User u) {
        JsonArray list = new JsonArray();
        for (Store.Achievement a : u.achievements.values()) {
            JsonObject type = new JsonObject();
            type.addProperty("id", a.id);
            type.addProperty("action_text", a.actionText);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.add("type", type);
            o.addProperty("image_url", placeholderUrl(a.color, 200, 200));
            o.addProperty("complete_count", a.completed);
            list.add(o);
        }
        return list;
    }

    // ---- content ----

    JsonObject content(Store.Content c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("type", c.type);
        Store.FileRec file = c.file == null ? null : store.files.get(c.file);
        o.addProperty("mime_type", file != null ? file.mime : "image/png");
        o.addProperty("url", contentUrl(c, c.width, c.height));
        o.addProperty("bg_color", c.color);
        o.addProperty("link", base + "content/" + c.id);
        o.addProperty("title", "");
        o.addProperty("description", c.description);
        long now = store.nowSec();
        o.addProperty("state", c.publishAt > now ? "delayed" : "published");
        o.addProperty("visibility", c.onlyForSubscribers ? "subscribers" : "public");
        o.addProperty("shot_status", "approved");
        JsonArray tags = new JsonArray();
        c.tags.forEach(tags::add);
        o.add("tags", tags);
        o.addProperty("date_create", c.dateCreate);
        o.addProperty("publish_at", c.publishAt);
        o.addProperty("share_url", contentUrl(c, c.width, c.height));   // the file a share or a save takes (link is the page)
        o.addProperty("can_be_boosted", false);
        o.addProperty("is_viewed", c.viewers.contains(viewerKey));
        if (c.lat != null && c.lon != null) {
            o.addProperty("lat", c.lat);
            o.addProperty("lon", c.lon);
        }
        o.addProperty("is_abused", c.abusers.contains(viewerKey));
        o.addProperty("is_smiled", c.smiles.contains(viewerKey) || c.guestSmiles.contains(viewerKey));
        o.addProperty("is_unsmiled", c.unsmiles.contains(viewerKey));
        o.addProperty("is_pinned", c.pinned);
        o.addProperty("is_republished", c.republishers.containsKey(viewerKey));
        o.addProperty("is_featured", c.featuredSeq > 0);
        o.addProperty("fast_start", true);
        o.addProperty("is_created_by_me", viewer != null && viewer.id.equals(c.creatorId));
        o.addProperty("is_long", false);
        Store.User creator = store.users.get(c.creatorId);
        if (creator != null) {
            o.add("creator", user(creator));
        }
        JsonObject thumb = new JsonObject();
        int side = 300;
        int propW = 540;
        int propH = Math.max(1, (int) ((long) c.height * propW / Math.max(1, c.width)));
        thumb.addProperty("url", contentUrl(c, side, side));
        thumb.addProperty("webp_url", contentUrl(c, side, side));
        thumb.addProperty("large_url", contentUrl(c, 2 * side, 2 * side));
        thumb.addProperty("large_webp_url", contentUrl(c, 2 * side, 2 * side));
        thumb.addProperty("proportional_url", contentUrl(c, propW, propH));
        thumb.addProperty("proportional_webp_url", contentUrl(c, propW, propH));
        thumb.add("proportional_size", size(propW, propH));
        o.add("thumb", thumb);
        JsonObject num = new JsonObject();
        num.addProperty("smiles", c.smiles.size());
        num.addProperty("unsmiles", c.unsmiles.size());
        num.addProperty("guest_smiles", c.guestSmiles.size());
        num.addProperty("comments", store.commentCount(c.id));
        num.addProperty("republished", c.republishers.size());
        num.addProperty("shares", c.shares);
        num.addProperty("views", c.views);
        num.addProperty("replies", 0);
        o.add("num", num);
        o.add("size", size(c.width, c.height));
        if (c.captionText != null) {
            JsonObject caption = new JsonObject();
            caption.addProperty("caption_text", c.captionText);
            o.add("caption", caption);
        }
        return o;
    }

    private static JsonObject size(int w, int h) {
        JsonObject o = new JsonObject();
        o.addProperty("w", w);
        o.addProperty("h", h);
        return o;
    }

    JsonObject smilesCounter(Store.Content c) {
        JsonObject o = new JsonObject();
        o.addProperty("num_smiles", c.smiles.size());
        o.addProperty("num_guest_smiles", c.guestSmiles.size());
        o.addProperty("num_unsmiles", c.unsmiles.size());
        return o;
    }

    JsonObject smilesCounter(Store.Comment m) {
        JsonObject o = new JsonObject();
        o.addProperty("num_smiles", m.smiles.size());
        o.addProperty("num_guest_smiles", 0);
        o.addProperty("num_unsmiles", m.unsmiles.size());
        return o;
    }

    // ---- comments ----

    JsonObject comment(Store.Comment m, boolean withContent) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("cid", m.cid);
        o.addProperty("state", m.state);
        o.addProperty("date", m.date);
        o.addProperty("text", "published".equals(m.state) ? m.text : "");
        o.addProperty("is_smiled", m.smiles.contains(viewerKey));
        o.addProperty("is_unsmiled", m.unsmiles.contains(viewerKey));
        o.addProperty("is_reply", m.parentId != null);
        o.addProperty("is_edited", m.edited);
        o.addProperty("is_top", false);
        JsonObject num = new JsonObject();
        num.addProperty("smiles", m.smiles.size());
        num.addProperty("unsmiles", m.unsmiles.size());
        num.addProperty("replies", store.replyCount(m.id));
        o.add("num", num);
        if (m.parentId != null) {
            o.addProperty("parent_comm_id", m.parentId);
            o.addProperty("root_comm_id", m.rootId);
        }
        o.addProperty("depth", m.depth);
        Store.User author = store.users.get(m.userId);
        if (author != null) {
            o.add("user", user(author));
        }
        if (withContent) {
            Store.Content c = store.contents.get(m.cid);
            if (c != null) {
                o.add("content", content(c));
            }
        }
        return o;
    }

    // ---- bans ----

    /** A ban or a strike of the signed-in user (BanInfo, StrikeInfo), with the content or comment it was given for. */
    JsonObject ban(Store.Ban b) {
        boolean active = store.isActive(b);
        boolean shortable = !b.strike && b.dateUntilMinimum < b.dateUntil;
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("type", b.type);
        o.addProperty("reason", b.reason);
        o.addProperty("date_create", b.dateCreate);
        o.addProperty("date_until", b.dateUntil);
        if (shortable) {
            o.addProperty("date_until_minimum", b.dateUntilMinimum);
        }
        o.addProperty("is_active", active);
        o.addProperty("is_shortable", shortable);
        o.addProperty("can_be_appealed", active && !"denied".equals(b.appealStatus));
        o.addProperty("is_appealed", b.appealId != null);
        o.addProperty("was_shown", b.shown);
        if (b.strike) {
            o.addProperty("ban_length", b.length / 86400);   // the app counts it in days (plurals_strike_ban_length)
        }
        Store.Content c = store.contents.get(b.contentId);
        if (c != null) {
            o.add("content", content(c));
        }
        Store.Comment m = b.commentId == null ? null : store.comments.get(b.commentId);
        if (m != null) {
            o.add("comment", comment(m, true));
        }
        return o;
    }

    /** The appeal against a ban or strike (AppealInfo). */
    static JsonObject appeal(Store.Ban b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.appealId);
        o.addProperty(b.strike ? "strike_id" : "ban_id", b.id);
        o.addProperty("status", b.appealStatus);
        o.addProperty("reason", b.reason);
        o.addProperty("date_create", b.appealDate);
        return o;
    }

    // ---- feeds ----

    static JsonObject paging(Store.Page<?> page) {
        JsonObject o = new JsonObject();
        o.addProperty("prev", page.prev());
        o.addProperty("next", page.next());
        o.addProperty("hasPrev", page.hasPrev());
        o.addProperty("hasNext", page.hasNext());
        return o;
    }

    /** A feed object {"<listName>": {"items": [...], "paging": {...}}}. */
    static <T> JsonObject feed(String listName, Store.Page<T> page, Function<T, JsonElement> item) {
        JsonObject list = new JsonObject();
        JsonArray items = new JsonArray();
        for (T t : page.items()) {
            items.add(item.apply(t));
        }
        list.add("items", items);
        list.add("paging", paging(page));
        JsonObject o = new JsonObject();
        o.add(listName, list);
        return o;
    }

    static <T> JsonArray array(List<T> list, Function<T, JsonElement> item) {
        JsonArray a = new JsonArray();
        for (T t : list) {
            a.add(item.apply(t));
        }
        return a;
    }

    /** The unread counters of the feeds (orm.model.Counters), sent with every answer as notifications.counters. */
    JsonObject counters() {
        JsonObject counters = new JsonObject();
        List<Store.Content> visible = store.visibleContent(viewer == null ? null : viewer.id);
        counters.addProperty("featured", countNewer(visible, "featured", c -> c.featuredSeq > 0, c -> c.featuredSeq));
        counters.addProperty("collective", countNewer(visible, "collective", c -> true, c -> c.seq));
        counters.addProperty("subscriptions", viewer == null ? 0
                : countNewer(visible, "subscriptions", c -> viewer.subscriptions.contains(c.creatorId), c -> c.seq));
        counters.addProperty("news", viewer == null ? 0 : store.unreadNews(viewer));
        counters.addProperty("recommended", 0);
        JsonObject notifications = new JsonObject();
        notifications.add("counters", counters);
        return notifications;
    }

    private int countNewer(List<Store.Content> list, String feed, java.util.function.Predicate<Store.Content> in,
                           java.util.function.ToLongFunction<Store.Content> key) {
        if (viewer == null) {
            return 0;
        }
        long seen = viewer.feedSeen.getOrDefault(feed, Long.MAX_VALUE);
        int count = 0;
        for (Store.Content c : list) {
            if (in.test(c) && key.applyAsLong(c) > seen) {
                count++;
            }
        }
        return count;
    }

    // ---- chats (the JSON names of mobi.garlavel.messenger2.models) ----

    JsonObject chatUser(Store.User u, Store.Chat chat) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nick", u.nick);
        o.addProperty("avatar_url", avatar(u).getAsJsonObject("thumb").get("small_url").getAsString());
        o.addProperty("nickname_color", u.nickColor);
        o.addProperty("last_seen", 0L);
        o.addProperty("role", userRole(chat == null ? null : chat.members.get(u.id)));
        o.addProperty("is_verified", u.verified);
        return o;
    }

    /** ChatUser.role: 0 member, 1 operator, 2 admin, -1 not in the chat. */
    static int userRole(String role) {
        return role == null ? -1 : "admin".equals(role) ? 2 : "operator".equals(role) ? 1 : 0;
    }

    JsonObject message(Store.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        Store.User author = m.authorId == null ? null : store.users.get(m.authorId);
        Store.Chat chat = store.chat(m.chatName);
        o.add("author", author == null ? JsonNull.INSTANCE : chatUser(author, chat));
        o.addProperty("timestamp", m.timestamp);
        o.addProperty("status", m.status);
        o.addProperty("text", m.text);
        o.add("payload", m.payload);
        o.addProperty("type", m.type);
        Store.User inviter = m.inviterId == null ? null : store.users.get(m.inviterId);
        if (inviter != null) {
            o.add("inviter", chatUser(inviter, chat));
        }
        JsonArray media = new JsonArray();
        for (String fileId : m.mediaFiles) {
            Store.FileRec f = store.files.get(fileId);
            JsonObject file = new JsonObject();
            file.addProperty("url", fileUrl(fileId));
            file.addProperty("thumb", fileUrl(fileId));
            String type = f != null && f.mime.startsWith("video") ? "video" : "img";
            file.addProperty("type", type);
            int[] dims = f == null ? null : Placeholders.imageSize(f.data);
            file.addProperty("thumb_width", dims == null ? 0 : dims[0]);
            file.addProperty("thumb_height", dims == null ? 0 : dims[1]);
            media.add(file);
        }
        o.add("media_files", media);
        return o;
    }

    JsonObject chat(Store.Chat chat) {
        String me = viewer == null ? null : viewer.id;
        JsonObject o = new JsonObject();
        o.addProperty("name", chat.name);
        Store.User other = null;
        if (chat.type == 1 && me != null) {
            for (String id : chat.members.keySet()) {
                if (!id.equals(me)) {
                    other = store.users.get(id);
                }
            }
            if (other == null) {
                for (String id : chat.invites.keySet()) {
                    if (!id.equals(me)) {
                        other = store.users.get(id);
                    }
                }
            }
        }
        o.addProperty("title", other != null ? other.nick : chat.title);
        o.addProperty("description", chat.description);
        o.addProperty("type", chat.type);
        o.addProperty("cover", other != null ? chatUser(other, chat).get("avatar_url").getAsString() : chat.cover);
        o.addProperty("title_color", other != null ? other.nickColor : null);
        o.addProperty("unreads_count", me == null ? 0 : store.unreadCount(chat, me));
        o.addProperty("online_members_count", 0);
        o.addProperty("total_members_count", chat.members.size());
        String inviterId = me == null ? null : chat.invites.get(me);
        if (inviterId != null && store.users.get(inviterId) != null) {
            o.add("inviter", chatUser(store.users.get(inviterId), chat));
        }
        if (other != null) {
            o.add("user", chatUser(other, chat));
        }
        if (!chat.messages.isEmpty()) {
            o.add("last_msg", message(chat.messages.get(chat.messages.size() - 1)));
        }
        o.addProperty("join_state", me != null && chat.members.containsKey(me) ? 2 : (inviterId != null ? 1 : 0));
        int operators = 0;
        for (String role : chat.members.values()) {
            if ("operator".equals(role)) {
                operators++;
            }
        }
        o.addProperty("operators_count", operators);
        o.addProperty("role", me == null ? null : chat.members.get(me));
        o.addProperty("is_frozen", chat.frozen);
        o.addProperty("muted_until", me == null ? 0L : chat.mutedUntil.getOrDefault(me, 0L));
        o.addProperty("last_diff_time", chat.lastDiffTime);
        return o;
    }
}
