/*
 * Maps each sign-in provider to the lowercase string sent to analytics.
 */
package app.analytics.events2

enum class AuthProvider(val analyticsValue: String) {
    EMAIL("email"),
    GOOGLE("google"),
    FACEBOOK("facebook")
}
