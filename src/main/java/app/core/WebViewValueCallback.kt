/*
 * Receives the result of a WebView script evaluation, records in the WebView data whether script
 * injection succeeded, and logs either way.
 */
package app.core

import android.webkit.ValueCallback
import android.webkit.WebView

class WebViewValueCallback(
    private val owner: WebViewBinder,
    private val webViewData: WebViewData,
    private val webView: WebView
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // Only the exact string true counts as success; null, false or any other value marks the
        // injection as failed.
        val isSuccess = value == "true"
        webViewData.scriptInjected = if (isSuccess) {
            owner.logger.debugLazy(WebViewScriptLogMessage(webView, value))
            true
        } else {
            owner.logger.errorLazy(ScriptInjectionFailure(webView, value))
            false
        }
    }
}
