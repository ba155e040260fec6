/*
 * Pairs a nullable ad identifier string with a nullable tier name.
 */
package mobi.garlavel.ads.report

data class AdIdentityInfo(val id: String?, val tier: String?)
