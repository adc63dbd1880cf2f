/*
 * Builds a log message with the WebView's current URL and the node id when its JS interface is
 * removed.
 */
package app.core

import android.webkit.WebView

class RemoveJsInterfaceMessage(
    private val webView: WebView,
    private val nodeId: Int
) : () -> String {
    override fun invoke(): String {
        return "[WebView] Removing JS interface from WebView: ${webView.url} with nodeId: $nodeId"
    }
}
