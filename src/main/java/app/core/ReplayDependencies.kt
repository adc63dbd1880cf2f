/*
 * Groups the logger, view cache, WebView binder and node cache into one holder.
 */
package app.core

internal class ReplayDependencies(
    val logger: LogFacade,
    val viewCache: ViewCache,
    val webViewManager: WebViewBinder,
    val nodeCache: NodeCache
)
