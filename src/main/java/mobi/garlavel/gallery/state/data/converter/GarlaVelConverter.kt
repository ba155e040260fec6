package mobi.garlavel.gallery.state.data.converter

import androidx.room.TypeConverter
import mobi.garlavel.di.Injector
import mobi.garlavel.rest.content.GarlaVel

object GarlaVelConverter {

    @JvmStatic
    @TypeConverter
    fun garlaVelWithUserEntityToString(garlaVel: GarlaVel): String {
        // Stored rows are read back with the current GarlaVel class, so its JSON shape must stay
        // compatible.
        return Injector.getAppComponent().gson.toJson(garlaVel)
    }

    @JvmStatic
    @TypeConverter
    fun stringToGarlaVelWithUserEntity(dataInString: String): GarlaVel {
        return Injector.getAppComponent().gson.fromJson(dataInString, GarlaVel::class.java)
    }
}
