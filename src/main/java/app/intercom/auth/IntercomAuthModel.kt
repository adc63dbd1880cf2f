package app.intercom.auth

/**
 * Groups a token with a user's uuid, email and name as one immutable value.
 */
data class IntercomAuthModel(
    val token: String,
    val uuid: String,
    val email: String,
    val name: String,
)
