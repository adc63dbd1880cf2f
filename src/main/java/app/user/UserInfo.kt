package app.user

import auth.AuthState
import org.json.JSONObject

/**
 * The claims of the user's access token: [json] is its decoded payload, null for a blank token.
 */
class UserInfo(token: String) {

    val json: JSONObject? = AuthState(token).payload

    /**
     * A role the token can carry; [key] is the claim's value.
     */
    enum class Role(val key: String) {
        UNKNOWN(""),
        AUTHORIZED("ROLE_USER"),
        ANONYMOUS("ROLE_ANONYMOUS"),
        TEMP("ROLE_TEMP"),
        EMPTY("ROLE_USER_EMPTY"),
    }
}
