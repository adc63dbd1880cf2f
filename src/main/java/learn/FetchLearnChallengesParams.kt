package learn

/**
 * When true, paging restarts from page 1.
 */
class FetchLearnChallengesParams(
    val forceRefresh: Boolean
)
