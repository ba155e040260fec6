/*
 * Supplies a fixed, always-enabled set of ExtendedAdSettings values. Each property is a getter
 * that returns a constant, so every read gives the same value and nothing here changes at run time
 * or depends on other state. To change a setting, edit its literal here.
 */
package ads.config

internal object AmazonAdSettings2 : ExtendedAdSettings {
    override val isEnabled get() = true
    /**
     * 120000 ms is 120 seconds, so requests get two minutes before timing out.
     */
    override val timeoutMillis get() = 120000L
    override val secondaryKey get() = "<secondary-key>"
    override val primaryKey get() = "<primary-key>"
    /**
     * A JSON object whose "data" array holds name/value pairs with unique names. The values are
     * quoted strings, not numbers, and rise from 0.05: in steps of 0.1 up to 2, then 0.2 up to 10,
     * then 0.5 up to 20. Any edit must keep the inner quotes escaped, or the string will no longer
     * parse as JSON.
     */
    override val targetingData get() = "{\"data\":[{\"name\":\"v_15mmolc\",\"value\":\"0.05\"},{\"name\":\"v_sb6680\",\"value\":\"0.1\"},{\"name\":\"v_8bzeo0\",\"value\":\"0.2\"},{\"name\":\"v_lnfx1c\",\"value\":\"0.3\"},{\"name\":\"v_9fxs74\",\"value\":\"0.4\"},{\"name\":\"v_xuy1vk\",\"value\":\"0.5\"},{\"name\":\"v_2s7j0g\",\"value\":\"0.6\"},{\"name\":\"v_nbdhc0\",\"value\":\"0.7\"},{\"name\":\"v_gnn85c\",\"value\":\"0.8\"},{\"name\":\"v_tz3qio\",\"value\":\"0.9\"},{\"name\":\"v_4g53b4\",\"value\":\"1\"},{\"name\":\"v_hrllog\",\"value\":\"1.1\"},{\"name\":\"v_b3vchs\",\"value\":\"1.2\"},{\"name\":\"v_x0z9q8\",\"value\":\"1.3\"},{\"name\":\"v_1y8qv4\",\"value\":\"1.4\"},{\"name\":\"v_qd90jk\",\"value\":\"1.5\"},{\"name\":\"v_e5qvpc\",\"value\":\"1.6\"},{\"name\":\"v_rh7e2o\",\"value\":\"1.7\"},{\"name\":\"v_7i0mio\",\"value\":\"1.8\"},{\"name\":\"v_kth4w0\",\"value\":\"1.9\"},{\"name\":\"v_a9wkcg\",\"value\":\"2\"},{\"name\":\"v_3m6b5s\",\"value\":\"2.2\"},{\"name\":\"v_ftog00\",\"value\":\"2.4\"},{\"name\":\"v_692gao\",\"value\":\"2.6\"},{\"name\":\"v_cwsphc\",\"value\":\"2.8\"},{\"name\":\"v_pakn4\",\"value\":\"3\"},{\"name\":\"v_ekq9s0\",\"value\":\"3.2\"},{\"name\":\"v_7x00lc\",\"value\":\"3.4\"},{\"name\":\"v_90ye4g\",\"value\":\"3.6\"},{\"name\":\"v_2d84xs\",\"value\":\"3.8\"},{\"name\":\"v_hmlszk\",\"value\":\"4\"},{\"name\":\"v_5f3o5c\",\"value\":\"4.2\"},{\"name\":\"v_c2txc0\",\"value\":\"4.4\"},{\"name\":\"v_1j9csg\",\"value\":\"4.6\"},{\"name\":\"v_dqrhmo\",\"value\":\"4.8\"},{\"name\":\"v_7318g0\",\"value\":\"5\"},{\"name\":\"v_ame22o\",\"value\":\"5.2\"},{\"name\":\"v_3ynsw0\",\"value\":\"5.4\"},{\"name\":\"v_g65xq8\",\"value\":\"5.6\"},{\"name\":\"v_5mld6o\",\"value\":\"5.8\"},{\"name\":\"v_cabmdc\",\"value\":\"6\"},{\"name\":\"v_2thj4\",\"value\":\"6.2\"},{\"name\":\"v_fc75kw\",\"value\":\"6.4\"},{\"name\":\"v_8ogwe8\",\"value\":\"6.6\"},{\"name\":\"v_9sf9xc\",\"value\":\"6.8\"},{\"name\":\"v_34p0qo\",\"value\":\"7\"},{\"name\":\"v_h04pvk\",\"value\":\"7.2\"},{\"name\":\"v_4sml1c\",\"value\":\"7.4\"},{\"name\":\"v_bgcu80\",\"value\":\"7.6\"},{\"name\":\"v_1vquio\",\"value\":\"7.8\"},{\"name\":\"v_e38zcw\",\"value\":\"8\"},{\"name\":\"v_7fiq68\",\"value\":\"8.2\"},{\"name\":\"v_a7eo00\",\"value\":\"8.4\"},{\"name\":\"v_3joetc\",\"value\":\"8.6\"},{\"name\":\"v_fr6jnk\",\"value\":\"8.8\"},{\"name\":\"v_6ljy0w\",\"value\":\"9\"},{\"name\":\"v_d9a77k\",\"value\":\"9.2\"},{\"name\":\"v_11s2dc\",\"value\":\"9.4\"},{\"name\":\"v_ex7ri8\",\"value\":\"9.6\"},{\"name\":\"v_89hibk\",\"value\":\"9.8\"},{\"name\":\"v_9dfvuo\",\"value\":\"10\"},{\"name\":\"v_ukbvgg\",\"value\":\"10.5\"},{\"name\":\"v_15iww0\",\"value\":\"11\"},{\"name\":\"v_k0raww\",\"value\":\"11.5\"},{\"name\":\"v_gewkxs\",\"value\":\"12\"},{\"name\":\"v_veanls\",\"value\":\"12.5\"},{\"name\":\"v_8i85j4\",\"value\":\"13\"},{\"name\":\"v_nhm874\",\"value\":\"13.5\"},{\"name\":\"v_ba43cw\",\"value\":\"14\"},{\"name\":\"v_rng4xs\",\"value\":\"14.5\"},{\"name\":\"v_3sf20w\",\"value\":\"15\"},{\"name\":\"v_jja0hs\",\"value\":\"15.5\"},{\"name\":\"v_ejhbls\",\"value\":\"16\"},{\"name\":\"v_xeppmo\",\"value\":\"16.5\"},{\"name\":\"v_5dupz4\",\"value\":\"17\"},{\"name\":\"v_px0oao\",\"value\":\"17.5\"},{\"name\":\"v_asmsxs\",\"value\":\"18\"},{\"name\":\"v_tnv6yo\",\"value\":\"18.5\"},{\"name\":\"v_928e8\",\"value\":\"19\"},{\"name\":\"v_m665mo\",\"value\":\"19.5\"},{\"name\":\"v_h6dgqo\",\"value\":\"20\"}]}"
    override val cacheTtl get() = 480L
    /**
     * Has four %s slots, so whatever formats it must supply four arguments in order: one path
     * segment, then the b, rnd and ps query values.
     */
    override val urlTemplate get() = "https://c.amazon-adsystem.com/%s/e/msdk/vast?b=%s&rnd=%s&ps=%s"
    override val size get() = 320L
    /**
     * A single comma-separated string with four entries and no spaces. Three entries end in a
     * colon and timestamp does not, so splitting on commas gives each entry exactly as written.
     */
    override val keyPrefixes get() = "dc:,amzn_vid:,timestamp,amznslots:"
}
