/*
 * Gson model for a categories reply, where the JSON array under "children" becomes the categories
 * list.
 */
package mobi.garlavel.studio.publish.categories.entity

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class ContentCategoriesResponse(
    @SerializedName("children")
    val categories: List<ContentCategory>
)
