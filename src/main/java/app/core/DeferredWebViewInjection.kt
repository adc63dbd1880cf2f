/*
 * Runs one of two deferred actions chosen by kind. With 0 it builds a log text naming the
 * WebView's URL and its data. With any other value it launches a LaunchJob in the given scope when
 * the state can launch, returning whether it did.
 */
package app.core

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.LaunchJob
import state.LaunchableState

internal class DeferredWebViewInjection(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            "[WebView] Going to inject rrweb: ${(target as WebView).url} ${payload as WebViewData?}"
        }
        else -> {
            val webView = target as LaunchableState
            val url = payload as CoroutineScope

            if (webView.canLaunch()) {
                val attribute = LaunchJob(webView, null)
                url.launch(block = attribute)

                true
            } else {
                false
            }
        }
    }
}
