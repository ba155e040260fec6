/*
 * Same shape as RegionUrlProvider, yet a separate, non-interchangeable type.
 */
package ads.config

import mobi.garlavel.rest.content.Region

fun interface RegionUrlResolver {
	fun getUrl(region: Region?): String
}
