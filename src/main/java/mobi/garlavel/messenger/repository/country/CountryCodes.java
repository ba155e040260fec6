package mobi.garlavel.messenger.repository.country;

import co.milavia.bricks.DontObfuscate;

import fu.c_2;

import java.util.List;

@DontObfuscate
public class CountryCodes
{
    /**
     * Null, not an empty list, until set.
     */
    @c_2("country_codes")
    public List<Country> mCountryCodes;
}
