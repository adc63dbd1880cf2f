package analytics

/**
 * The ids sent with every analytics event.
 */
data class CommonEventData(val deviceId: String, val idfa: String)
