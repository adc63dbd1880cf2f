package supportconfig

/**
 * Zendesk account settings and the subject that support tickets are sent with.
 */
data class ZendeskConfig(
    val url: String,
    val applicationId: String,
    val clientId: String,
    val ticketSubject: String,
)
