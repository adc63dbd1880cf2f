/*
 * Build identity with defaulted id, version and code; appName is required.
 */
package app.model5

data class BuildInfo(
    val applicationId: String = "com.example.nutritionapp",
    val applicationVersion: String = "3.11.1",
    val versionCode: Long = 195L,
    val appName: String,
)
