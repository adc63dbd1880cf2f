package app.sessions

/**
 * A user id that one analytics provider knows the user by; the server gets the list of them.
 */
data class AnalyticsIdentifier(val id: String, val type: Provider) {

    enum class Provider { AppsFlyer, Amplitude, AppDeviceId }
}
