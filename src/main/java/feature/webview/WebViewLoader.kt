/*
 * Loads a URL, with optional extra HTTP headers, into a webView passed untyped.
 */
package feature.webview

interface WebViewLoader {
    fun loadUrl(webView: Any?, url: String?, additionalHttpHeaders: Map<String, String>?)
}
