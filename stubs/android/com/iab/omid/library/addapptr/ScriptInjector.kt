/* Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.addapptr), which is not served: only the members the code calls. No measurement is made. */
package com.iab.omid.library.addapptr

/** Puts a script into an HTML document, as the first element of its head (or of the document). */
object ScriptInjector {
    @JvmStatic
    fun injectScriptContentIntoHtml(scriptContent: String?, html: String): String {
        if (scriptContent.isNullOrEmpty()) {
            return html
        }
        val script = "<script type=\"text/javascript\">$scriptContent</script>"
        val head = Regex("<head[^>]*>", RegexOption.IGNORE_CASE).find(html)
        if (head != null) {
            return html.substring(0, head.range.last + 1) + script + html.substring(head.range.last + 1)
        }
        val htmlTag = Regex("<html[^>]*>", RegexOption.IGNORE_CASE).find(html)
        if (htmlTag != null) {
            return html.substring(0, htmlTag.range.last + 1) + script + html.substring(htmlTag.range.last + 1)
        }
        return script + html
    }
}
