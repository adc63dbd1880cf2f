package app.billing3

// Clears the data source's pending launch; the throwable itself is ignored.
class ClearLaunchingOnError(private val dataSource: PlayBillingClient) : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        // Runs for any throwable, so a failed launch always leaves launching cleared.
        dataSource.launching = null
    }
}
