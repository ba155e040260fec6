/*
 * Room type converters that turn each nested object or list column into JSON text and back again,
 * using one shared Gson. Every pair maps null to null in both directions, so an absent value stays
 * SQL NULL instead of the text null. Room chooses a pair by matching the column's declared type
 * exactly. Object types decode by their class, and list types use a TypeToken so the element type
 * survives erasure.
 */
package mobi.garlavel.orm.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.garlavel.data.entity_new.AppParamsEntity
import mobi.garlavel.data.entity_new.AttachmentsEntity
import mobi.garlavel.data.entity_new.CaptionParamsEntity
import mobi.garlavel.data.entity_new.CommentEntity
import mobi.garlavel.data.entity_new.ContentSizeEntity
import mobi.garlavel.data.entity_new.CopyrightEntity
import mobi.garlavel.data.entity_new.CoubParamsEntity
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.data.entity_new.GifParamsEntity
import mobi.garlavel.data.entity_new.MentionEntity
import mobi.garlavel.data.entity_new.NumEntity
import mobi.garlavel.data.entity_new.SourceEntity
import mobi.garlavel.data.entity_new.SubtitleEntity
import mobi.garlavel.data.entity_new.ThumbEntity
import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.data.entity_new.VideoClipParamsEntity
import mobi.garlavel.data.entity_new.VideoParamsEntity
import mobi.garlavel.data.entity_new.VineParamsEntity
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.Num
import mobi.garlavel.rest.content.User

/**
 * Stores the object and list columns of cached comments, news and content items as JSON text.
 */
class JsonColumnConverter {

    /**
     * Room needs both directions of a type to read and write it, so removing either half of a pair
     * makes entities that use that column fail to compile.
     */
    @TypeConverter fun commentToString(value: CommentEntity?): String? = value?.let { gson.toJson(it) }
    /**
     * Gson fills fields by reflection from the stored keys, so renaming a field in CommentEntity
     * leaves older rows decoding that field as null or zero.
     */
    @TypeConverter fun stringToComment(value: String?): CommentEntity? = value?.let { gson.fromJson(it, CommentEntity::class.java) }

    /**
     * Num and NumEntity are different types, so each has its own pair, and a column typed Num
     * never passes through the NumEntity converters.
     */
    @TypeConverter fun numToString(value: Num?): String? = value?.let { gson.toJson(it) }
    /**
     * A malformed stored string makes fromJson throw JsonSyntaxException, which surfaces from the
     * query that read the row.
     */
    @TypeConverter fun stringToNum(value: String?): Num? = value?.let { gson.fromJson(it, Num::class.java) }

    /**
     * UserEntity and User are split the same way, and the declared column type decides which pair
     * Room uses.
     */
    @TypeConverter fun userEntityToString(value: UserEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToUserEntity(value: String?): UserEntity? = value?.let { gson.fromJson(it, UserEntity::class.java) }

    @TypeConverter fun userToString(value: User?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToUser(value: String?): User? = value?.let { gson.fromJson(it, User::class.java) }

    @TypeConverter fun attachmentsToString(value: AttachmentsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToAttachments(value: String?): AttachmentsEntity? = value?.let { gson.fromJson(it, AttachmentsEntity::class.java) }

    @TypeConverter fun thumbToString(value: ThumbEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToThumb(value: String?): ThumbEntity? = value?.let { gson.fromJson(it, ThumbEntity::class.java) }

    /**
     * Stores a whole content item with its user as one JSON string copied at write time, so later
     * changes to the item's own rows do not reach this column.
     */
    @TypeConverter fun contentToString(value: GarlaVelWithUserEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToContent(value: String?): GarlaVelWithUserEntity? = value?.let { gson.fromJson(it, GarlaVelWithUserEntity::class.java) }

    @TypeConverter fun garlaVelToString(value: GarlaVel?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToGarlaVel(value: String?): GarlaVel? = value?.let { gson.fromJson(it, GarlaVel::class.java) }

    @TypeConverter fun numEntityToString(value: NumEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToNumEntity(value: String?): NumEntity? = value?.let { gson.fromJson(it, NumEntity::class.java) }

    @TypeConverter fun sourceToString(value: SourceEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToSource(value: String?): SourceEntity? = value?.let { gson.fromJson(it, SourceEntity::class.java) }

    @TypeConverter fun copyrightToString(value: CopyrightEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToCopyright(value: String?): CopyrightEntity? = value?.let { gson.fromJson(it, CopyrightEntity::class.java) }

    @TypeConverter fun sizeToString(value: ContentSizeEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToSize(value: String?): ContentSizeEntity? = value?.let { gson.fromJson(it, ContentSizeEntity::class.java) }

    @TypeConverter fun videoToString(value: VideoParamsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToVideo(value: String?): VideoParamsEntity? = value?.let { gson.fromJson(it, VideoParamsEntity::class.java) }

    @TypeConverter fun vineToString(value: VineParamsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToVine(value: String?): VineParamsEntity? = value?.let { gson.fromJson(it, VineParamsEntity::class.java) }

    @TypeConverter fun appToString(value: AppParamsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToApp(value: String?): AppParamsEntity? = value?.let { gson.fromJson(it, AppParamsEntity::class.java) }

    @TypeConverter fun captionToString(value: CaptionParamsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToCaption(value: String?): CaptionParamsEntity? = value?.let { gson.fromJson(it, CaptionParamsEntity::class.java) }

    @TypeConverter fun gifToString(value: GifParamsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToGif(value: String?): GifParamsEntity? = value?.let { gson.fromJson(it, GifParamsEntity::class.java) }

    @TypeConverter fun coubToString(value: CoubParamsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToCoub(value: String?): CoubParamsEntity? = value?.let { gson.fromJson(it, CoubParamsEntity::class.java) }

    @TypeConverter fun videoClipToString(value: VideoClipParamsEntity?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToVideoClip(value: String?): VideoClipParamsEntity? = value?.let { gson.fromJson(it, VideoClipParamsEntity::class.java) }

    @TypeConverter fun commentsToString(value: List<CommentEntity>?): String? = value?.let { gson.toJson(it) }
    /**
     * Without the TypeToken, Gson would know only List and decode each element as a LinkedTreeMap,
     * which fails with ClassCastException when read as a CommentEntity. For example, a JSON array
     * of two objects gives a two-item list, and [] gives an empty list, distinct from a NULL
     * column.
     */
    @TypeConverter fun stringToComments(value: String?): List<CommentEntity>? =
        value?.let { gson.fromJson<List<CommentEntity>>(it, object : TypeToken<List<CommentEntity>>() {}.type) }

    @TypeConverter fun mentionsToString(value: List<MentionEntity>?): String? = value?.let { gson.toJson(it) }
    /**
     * Lists need the TypeToken here too, and a new anonymous TypeToken is built on each decode.
     */
    @TypeConverter fun stringToMentions(value: String?): List<MentionEntity>? =
        value?.let { gson.fromJson<List<MentionEntity>>(it, object : TypeToken<List<MentionEntity>>() {}.type) }

    /**
     * An empty subtitle list is stored as [] and read back as an empty list; only a null list
     * becomes a NULL column.
     */
    @TypeConverter fun subtitlesToString(value: List<SubtitleEntity>?): String? = value?.let { gson.toJson(it) }
    @TypeConverter fun stringToSubtitles(value: String?): List<SubtitleEntity>? =
        value?.let { gson.fromJson<List<SubtitleEntity>>(it, object : TypeToken<List<SubtitleEntity>>() {}.type) }

    /**
     * Gson instances are thread-safe, so one instance serves every converter object and any thread
     * that Room reads or writes on.
     */
    private companion object {
        /**
         * Built once, when the companion is first touched, with Gson's defaults, so null fields
         * are left out of the JSON.
         */
        val gson = Gson()
    }
}
