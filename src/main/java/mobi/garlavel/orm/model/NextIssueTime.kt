/*
 * Room entity and Gson model whose timeSec is read from the JSON field "time"; id defaults to 0
 * unless set.
 */
package mobi.garlavel.orm.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

@DontObfuscate
@Entity
data class NextIssueTime(
    @SerializedName("time")
    val timeSec: Long,

    @PrimaryKey
    val id: Long = 0
)
