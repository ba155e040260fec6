package mobi.garlavel.rest.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson the app reads and writes its REST and cached JSON with. Types that need their own
 * (de)serialization carry it on the type.
 */
fun createGson(): Gson = GsonBuilder().create()
