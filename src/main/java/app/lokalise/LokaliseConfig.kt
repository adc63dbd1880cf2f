/*
 * Pairs an SDK token with a project id; equality compares both.
 */
package app.lokalise

data class LokaliseConfig(
    val sdkToken: String,
    val projectId: String
)
