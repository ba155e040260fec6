package mobi.garlavel.rest.otherside

/**
 * The configuration of the YouTube API the app reads embedded videos' details from; the app module
 * provides one instance.
 */
class YoutubeApiConfig
