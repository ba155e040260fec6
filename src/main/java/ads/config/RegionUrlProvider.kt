/*
 * Maps a nullable Region to a URL; usable as a lambda.
 */
package ads.config

import mobi.garlavel.rest.content.Region

fun interface RegionUrlProvider {
	fun getUrl(region: Region?): String
}
