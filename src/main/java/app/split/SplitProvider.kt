package app.split

/** Whether the split (A/B) feature is switched on for this user; null when not known yet. */
interface SplitProvider {
    suspend fun isFeatureEnabled(): Boolean?
}
