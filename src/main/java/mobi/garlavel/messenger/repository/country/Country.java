/*
 * Gson fills code and name from the matching JSON keys; a missing key leaves its field null.
 */
package mobi.garlavel.messenger.repository.country;

import co.milavia.bricks.DontObfuscate;

import com.google.gson.annotations.SerializedName;

@DontObfuscate
public class Country
{
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;
}
