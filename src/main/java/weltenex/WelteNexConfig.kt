package weltenex

/**
 * Holds the app name used for reviews, with a default value.
 */
data class WelteNexConfig(
    val welteNexAppName: String = "reviews-app.example"
)
