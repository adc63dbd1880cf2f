/*
 * Connects a RecordingJsBridge to a WebView and returns the WebViewData that the bridge fills,
 * tied to the given parentId. Whether the view is attached at that moment decides what is done
 * right away and which attach-state listener is registered.
 */
package app.core

import android.content.Context
import android.webkit.WebView
import app.mealplan2.MealPlanRefHandler

internal class WebViewBinder(private val storeEvents: StoreEvents,
                             val logger: DiagnosticLogger,
                             context: Context) {
    private val lazyHandler = lazy {
        WebViewHandlerFactory(context)
    }

    private val viewStates: MutableMap<Int, WebViewData> = mutableMapOf()


    /**
     * Attached: JavaScript is enabled, the bridge is added and a HideableSheet listener is
     * registered. Detached: an ExerciseFlow listener is registered, the interface is removed, and
     * the data returned is disabled.
     */
    fun attachBridge(webView: WebView, parentId: Int): WebViewData {
        val webViewData = WebViewData(parentId = parentId)

        // Add the @JavascriptInterface methods
        if (webView.isAttachedToWindow) {
            logger.debugLazy { WebViewAttachedMessage(webView, parentId) }
            webView.settings.javaScriptEnabled = true
            webView.addJavascriptInterface(RecordingJsBridge(webViewData, MealPlanRefHandler(this, 1), logger), "AmplitudeNativeNorlaVo")
        } else {
            webView.addOnAttachStateChangeListener(ExerciseFlow(parentId, webView, webView, webViewData, this))
        }

        // Remove the @JavascriptInterface methods
        if (!webView.isAttachedToWindow) {
            logger.debugLazy { RemoveJsInterfaceMessage(webView, parentId) }
            webView.removeJavascriptInterface("AmplitudeNativeNorlaVo")
            viewStates.remove(parentId)
            webViewData.enabled = false
        } else {
            webView.addOnAttachStateChangeListener(HideableSheet(parentId, webView, webView, webViewData, this))
        }

        return webViewData
    }
}
