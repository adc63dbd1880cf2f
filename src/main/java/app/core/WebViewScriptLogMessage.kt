/*
 * On invoke, produces a log line naming the WebView's current URL and the injected script source.
 */
package app.core

import android.webkit.WebView
import kotlin.jvm.internal.Lambda

class WebViewScriptLogMessage(
    val webView: WebView,
    val scriptSource: String,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        "[WebView] Injected rrweb script into ${webView.url}: $scriptSource"
}
