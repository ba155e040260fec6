/*
 * Defines the integer view types that gallery list items are mapped to. They serve both as
 * RecyclerView view types and as keys for per-type pool limits. The IntDef with source retention
 * only lets lint check that ints marked with this annotation come from this set; it has no effect
 * at run time.
 */
package mobi.garlavel.gallery.items.recycleview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each constant must also be listed here for the lint check to accept it. A new type also needs a
 * mapping in GalleryViewTypeProvider, and a limit in GalleryRecyclerViewPoolProvider if
 * RecyclerView's default pool size should not apply.
 */
@IntDef({GalleryItemViewType.UNKNOWN, GalleryItemViewType.APP_CONTENT, GalleryItemViewType.POSTER_CONTENT, GalleryItemViewType.GIF_CONTENT,
		GalleryItemViewType.NATIVE_AD, GalleryItemViewType.REPORT, GalleryItemViewType.EXO_CONTENT, GalleryItemViewType.YOUTUBE_VIDEO_CONTENT,
		GalleryItemViewType.ELEMENTS_EXPLORE_CHANNELS, GalleryItemViewType.EXO_AV_CONTENT, GalleryItemViewType.EXO_COPYRIGHT_AV_CONTENT,
		GalleryItemViewType.ELEMENTS_REGISTRATION, GalleryItemViewType.ELEMENTS_EMAIL_VERIFICATION, GalleryItemViewType.ELEMENTS_TRENDING_COMMENTS,
		GalleryItemViewType.ELEMENTS_COLLECTIVE, GalleryItemViewType.ELEMENTS_EXPLAIN_UNREADS, GalleryItemViewType.ELEMENTS_USER_COMPILATION,
		GalleryItemViewType.ELEMENT_ASK_TO_SMILE, GalleryItemViewType.ELEMENTS_USERS_TOP, GalleryItemViewType.ELEMENTS_MAP,
		GalleryItemViewType.ELEMENTS_CREATE_PROFILE, GalleryItemViewType.ELEMENTS_UPLOAD_CONTENT, GalleryItemViewType.ELEMENTS_TOP_CREATORS,
		GalleryItemViewType.ELEMENTS_COLLECT_FAVORITE_CREATORS, GalleryItemViewType.ELEMENTS_GET_LIKES_SUBSCRIBERS,
		GalleryItemViewType.ELEMENTS_EXPLAIN_COLLECTIVE, GalleryItemViewType.ELEMENTS_OPEN_CHATS_V2, GalleryItemViewType.ELEMENTS_INVITE_FRIENDS,
		GalleryItemViewType.ELEMENTS_GARLAVEL_X_TRANSITION, GalleryItemViewType.COLLECTIVE_ANNOUNCEMENT, GalleryItemViewType.TOP_FOR_SUBSCRIBE_LIST})
@Retention(RetentionPolicy.SOURCE)
public @interface GalleryItemViewType {

    int UNKNOWN = 0;
    int APP_CONTENT = 1;
    int POSTER_CONTENT = 2;
    int GIF_CONTENT = 3;

    // Values are grouped by hundreds per kind of item and need only be unique, not contiguous or
    // ordered. For example, REPORT 500 is declared before 401 and 402.
    int EXO_CONTENT = 100;
    int EXO_AV_CONTENT = 101;
    int EXO_COPYRIGHT_AV_CONTENT = 102;

    int YOUTUBE_VIDEO_CONTENT = 200;

    int NATIVE_AD = 600;

    int REPORT = 500;
    int COLLECTIVE_ANNOUNCEMENT = 401;
    int TOP_FOR_SUBSCRIBE_LIST = 402;

    // Elements
    int ELEMENTS_EXPLORE_CHANNELS = 300;
    int ELEMENTS_REGISTRATION = 302;
    int ELEMENTS_EMAIL_VERIFICATION = 303;
    int ELEMENTS_TRENDING_COMMENTS = 304;
    int ELEMENTS_COLLECTIVE = 305;
    int ELEMENTS_USER_COMPILATION = 306;
    int ELEMENTS_EXPLAIN_UNREADS = 314;
    int ELEMENT_ASK_TO_SMILE = 313;
    int ELEMENTS_USERS_TOP = 312;
    int ELEMENTS_MAP = 311;
    int ELEMENTS_CREATE_PROFILE = 315;
    int ELEMENTS_UPLOAD_CONTENT = 316;
    int ELEMENTS_TOP_CREATORS = 317;
    int ELEMENTS_COLLECT_FAVORITE_CREATORS = 318;
    int ELEMENTS_GET_LIKES_SUBSCRIBERS = 319;
    int ELEMENTS_EXPLAIN_COLLECTIVE = 320;
    int ELEMENTS_OPEN_CHATS_V2 = 321;
    int ELEMENTS_INVITE_FRIENDS = 322;
    int ELEMENTS_GARLAVEL_X_TRANSITION = 323;
}
