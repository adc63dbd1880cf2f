package app.analytics.events2

/** The service that delivered a push; [value] is sent with push analytics events. */
enum class PushService(val value: String) {
    ITERABLE("iterable"),
}
