/*
 * Holds a reminder's title and body text with an optional deep link.
 */
package app.model2

data class RemindersContent(
    val id: String,
    val title: String,
    val body: String,
    val deepLink: String?
)
