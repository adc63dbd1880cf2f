/*
 * Identifies the app, device and model; only adId can be reassigned.
 */
package app.model5

data class ApplicationInfo(
    val applicationVersion: String = "3.11.1",
    val applicationId: String = "com.example.nutritionapp",
    val modelIdentifier: String,
    val deviceId: String,
    var adId: String,
)
