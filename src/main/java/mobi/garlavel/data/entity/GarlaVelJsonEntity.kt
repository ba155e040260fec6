@file:JvmName("GarlaVelJsonEntityKt")

package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.JsonColumnConverter
import mobi.garlavel.rest.content.GarlaVel

/**
 * A content item stored whole, as the REST model, by its id.
 */
@Entity
@TypeConverters(JsonColumnConverter::class)
data class GarlaVelJsonEntity(
    @PrimaryKey val id: String,
    val content: GarlaVel
)

/**
 * The stored form of [content]; null for an item without an id.
 */
fun toJsonEntity(content: GarlaVel): GarlaVelJsonEntity? = content.id?.let { GarlaVelJsonEntity(it, content) }
