/*
 * Room stores a whole list of GarlaVelWithUserEntity items in one text column as a JSON array,
 * written and read with the app component's Gson.
 */
package mobi.garlavel.gallery.state.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.di.Injector
import java.lang.reflect.Type

object GarlaVelWithUserEntityConverter {

    /**
     * TypeToken keeps the element type that List::class would erase, so Gson builds
     * GarlaVelWithUserEntity items instead of maps.
     */
    private val listType: Type = object : TypeToken<List<GarlaVelWithUserEntity?>?>() {}.type

    @JvmStatic
    @TypeConverter
    fun garlaVelWithUserEntityToString(garlaVelEntities: List<GarlaVelWithUserEntity>): String {
        return Injector.getAppComponent().gson.toJson(garlaVelEntities)
    }

    @JvmStatic
    @TypeConverter
    fun stringToGarlaVelWithUserEntity(dataInString: String): List<GarlaVelWithUserEntity> {
        // Parsing goes through listType rather than a class literal, so each array element becomes
        // a GarlaVelWithUserEntity, and an empty list round-trips as an empty array.
        return Injector.getAppComponent().gson.fromJson<List<GarlaVelWithUserEntity>>(dataInString, listType)
    }
}
