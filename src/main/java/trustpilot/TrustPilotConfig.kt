/*
 * Holds one app-name setting, with a fixed default value.
 */
package trustpilot

data class TrustPilotConfig(
    val trustPilotAppName: String = "reviews-app.example"
)
