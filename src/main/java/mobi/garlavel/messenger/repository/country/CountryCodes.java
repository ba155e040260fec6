/*
 * Gson reads the country_codes array into a list of Country; a missing key leaves the list null.
 */
package mobi.garlavel.messenger.repository.country;

import co.milavia.bricks.DontObfuscate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@DontObfuscate
public class CountryCodes
{
    @SerializedName("country_codes")
    public List<Country> mCountryCodes;
}
