/*
 * Groups a token, uuid, email and name, all non-null strings.
 */
package intercom.model

data class IntercomAuthInfoModel(
    val token: String,
    val uuid: String,
    val email: String,
    val name: String
)
