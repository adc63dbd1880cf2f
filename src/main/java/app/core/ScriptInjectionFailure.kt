/*
 * Builds a failure message for injecting the rrweb script into a WebView, reading the WebView's
 * URL only when invoked.
 */
package app.core

import android.webkit.WebView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ScriptInjectionFailure(val webView: WebView, val reason: String) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String =
        "[WebView] Failed to inject rrweb script into ${webView.url}: $reason"
}
