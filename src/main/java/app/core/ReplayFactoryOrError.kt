package app.core

internal class ReplayFactoryOrError(
    private val data: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // kind 0 builds the dependencies from a mapper, any other kind formats an error
        return when (kind) {
            0 -> {
                val m = data as SnapshotNodeMapper
                ReplayDependencies(
                    logger = m.logger,
                    viewCache = m.viewCache,
                    webViewManager = m.webViewManager,
                    nodeCache = m.lazyCompositionCache.value
                )
            }
            else -> "Connection Error: ${data as Throwable}"
        }
    }
}
