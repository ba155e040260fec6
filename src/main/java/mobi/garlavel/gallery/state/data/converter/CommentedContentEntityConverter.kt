/*
 * Room uses these two functions to store a CommentedContentEntity as a JSON text column and
 * rebuild it on read, both through the app component's shared Gson instance.
 */
package mobi.garlavel.gallery.state.data.converter

import androidx.room.TypeConverter
import mobi.garlavel.data.entity.CommentedContentEntity
import mobi.garlavel.di.Injector

object CommentedContentEntityConverter {

    @JvmStatic
    @TypeConverter
    fun commentedContentToString(commentEntities: CommentedContentEntity): String {
        return Injector.getAppComponent().gson.toJson(commentEntities)
    }

    @JvmStatic
    @TypeConverter
    fun stringToCommentedContent(dataInString: String): CommentedContentEntity {
        return Injector.getAppComponent().gson.fromJson(dataInString, CommentedContentEntity::class.java)
    }
}
