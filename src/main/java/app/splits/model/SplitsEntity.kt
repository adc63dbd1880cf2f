package app.splits.model

/**
 * A split key/value pair.
 */
data class SplitsEntity(
    val splitsId: Long,
    val splitKey: String,
    val splitValue: String
)
