package app.analytics.events

/**
 * Key of one event channel in the ChannelRegistry; channels with the same name are the same channel.
 */
data class EventChannel(val name: String)
