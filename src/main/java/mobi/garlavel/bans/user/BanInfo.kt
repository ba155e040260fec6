/*
 * A ban read by Gson from the server and passed between screens as a Parcelable. The raw type and
 * reason strings are mapped on each read to BanType and BanReason. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so a new field must go at the same
 * position in both. Two instances are equal when they are of the same class and share an id.
 */
package mobi.garlavel.bans.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.garlavel.bans.BanReason
import mobi.garlavel.bans.BanType
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.MyCommented

/**
 * A ban of the user as the server sends it (dates in seconds). A ban blocks one kind of action
 * ([banType]) until [dateUntil]; a shortable ban ends sooner ([dateUntilMinimum]) once the banned
 * content or comment is deleted.
 */
open class BanInfo() : Parcelable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("date_create")
    var creationDate: Long = 0

    @SerializedName("date_until")
    var dateUntil: Long = 0

    /**
     * Null when the server sends none.
     */
    @SerializedName("date_until_minimum")
    var dateUntilMinimum: Long? = null

    @SerializedName("is_active")
    var isActive: Boolean = false

    @SerializedName("is_shortable")
    var isShortable: Boolean = false

    @SerializedName("can_be_appealed")
    var canBeAppealed: Boolean = false

    @SerializedName("is_appealed")
    var isAppealed: Boolean = false

    @SerializedName("was_shown")
    var wasShown: Boolean = false

    /**
     * The related content and comment are nested Parcelables and either may be null.
     */
    @SerializedName("content")
    var relatedContent: GarlaVel? = null

    @SerializedName("comment")
    var relatedComment: MyCommented.CommentedContent? = null

    /**
     * banType may be null, while banReason always yields a non-null value.
     */
    val banType: BanType?
        get() = BanType.getTypeByValue(type)

    val banReason: BanReason
        get() = BanReason.getReasonByValue(reason)

    protected constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readString()
        reason = parcel.readString()
        creationDate = parcel.readLong()
        dateUntil = parcel.readLong()
        // readValue keeps null apart from a number, matching writeValue below.
        dateUntilMinimum = parcel.readValue(Long::class.java.classLoader) as Long?
        isActive = parcel.readInt() != 0
        isShortable = parcel.readInt() != 0
        canBeAppealed = parcel.readInt() != 0
        isAppealed = parcel.readInt() != 0
        wasShown = parcel.readInt() != 0
        relatedContent = parcel.readParcelable(GarlaVel::class.java.classLoader)
        relatedComment = parcel.readParcelable(MyCommented.CommentedContent::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(reason)
        dest.writeLong(creationDate)
        dest.writeLong(dateUntil)
        dest.writeValue(dateUntilMinimum)
        // Booleans travel as the ints 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isShortable) 1 else 0)
        dest.writeInt(if (canBeAppealed) 1 else 0)
        dest.writeInt(if (isAppealed) 1 else 0)
        dest.writeInt(if (wasShown) 1 else 0)
        // The flags are passed on to the nested objects.
        dest.writeParcelable(relatedContent, flags)
        dest.writeParcelable(relatedComment, flags)
    }

    override fun describeContents(): Int = 0

    /** One ban (or strike), one id: a refreshed copy equals the one on screen. */
    override fun equals(other: Any?): Boolean = other is BanInfo && other.javaClass == javaClass && other.id == id

    /**
     * Matches equals by using the id alone. A null id hashes to 0, so all bans without an id share
     * one hash and are equal to each other.
     */
    override fun hashCode(): Int = id.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BanInfo> = object : Parcelable.Creator<BanInfo> {
            override fun createFromParcel(source: Parcel): BanInfo = BanInfo(source)

            // Entries start as null and are filled by the caller.
            override fun newArray(size: Int): Array<BanInfo?> = arrayOfNulls(size)
        }
    }
}
