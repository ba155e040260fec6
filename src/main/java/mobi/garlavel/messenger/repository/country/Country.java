package mobi.garlavel.messenger.repository.country;

import co.milavia.bricks.DontObfuscate;

import fu.c_2;

/**
 * Public fields with no defaults; both stay null until set.
 */
@DontObfuscate
public class Country
{
    @c_2("code")
    public String code;

    @c_2("name")
    public String name;
}
