/*
 * Pairs an API key with an app id, both required strings.
 */
package intercom.model

data class IntercomConfig(
    val apiKey: String,
    val appId: String,
)
