/*
 * Supplies a single URL string through a read-only property.
 */
package feature.webview

interface UrlProvider {
    val url: String
}
