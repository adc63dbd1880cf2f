package articles.sync

interface ArticleFetcher {
    /**
     * Suspends until one fetch attempt finishes; no result is returned.
     */
    suspend fun fetch()
}
