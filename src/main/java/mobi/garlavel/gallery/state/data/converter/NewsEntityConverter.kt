/*
 * Room converts a single NewsEntity to and from a JSON text column using the app component's Gson,
 * so writing and reading must see the same field layout.
 */
package mobi.garlavel.gallery.state.data.converter

import androidx.room.TypeConverter
import mobi.garlavel.data.entity.NewsEntity
import mobi.garlavel.di.Injector

object NewsEntityConverter {

    @JvmStatic
    @TypeConverter
    fun newsListToString(commentEntity: NewsEntity): String {
        return Injector.getAppComponent().gson.toJson(commentEntity)
    }

    @JvmStatic
    @TypeConverter
    fun stringToNewsList(dataInString: String): NewsEntity {
        return Injector.getAppComponent().gson.fromJson(dataInString, NewsEntity::class.java)
    }
}
