/*
 * Forwards each start and stop call to every wrapped lifecycle in list order, so several act as
 * one.
 */
package app.download.tracing

class CompositeDownloadLifecycle(
    val providers: List<DownloadLifecycle>
) : DownloadLifecycle {

    override fun start() {
        providers.forEach { provider -> provider.start() }
    }

    override fun stop() {
        providers.forEach { provider -> provider.stop() }
    }
}
