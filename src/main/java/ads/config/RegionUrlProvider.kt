package ads.config

import mobi.garlavel.rest.content.Region

interface RegionUrlProvider {
	/**
	 * Same signature as RegionUrlResolver.getUrl, including the nullable region.
	 */
	fun getUrl(region: Region?): String
}
