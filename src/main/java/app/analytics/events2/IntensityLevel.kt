/*
 * Lists the intensity levels for analytics, with each mapped to a lower-case string value.
 */
package app.analytics.events2

enum class IntensityLevel(val value: String) {
    Beginner(value = "beginner"),
    Light(value = "light"),
    Classic(value = "classic"),
    Intense(value = "intense")
}
