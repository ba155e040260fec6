package mobi.garlavel.analytics.inner.messenger.properties;

import co.milavia.bricks.DontObfuscate;

import serialization.JsonFieldName;

/**
 * The user an analytics event is about, under "user". Most events know only the id; the other
 * fields stay null and are left out of the JSON.
 */
@DontObfuscate
public class User {
    @JsonFieldName("id")
    public final String id;
    @JsonFieldName("nick")
    public final String nick;
    @JsonFieldName("sex")
    public final String sex;
    @JsonFieldName("age")
    public final Integer age;
    @JsonFieldName("country")
    public final String country;

    public User(String id) {
        this(id, null, null, null, null);
    }

    public User(String id, String nick, String sex, Integer age, String country) {
        this.id = id;
        this.nick = nick;
        this.sex = sex;
        this.age = age;
        this.country = country;
    }
}
