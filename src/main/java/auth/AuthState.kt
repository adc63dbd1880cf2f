/*
 * Wraps a raw token and decodes its second dot-separated segment as Base64 JSON once, at
 * construction. The user id and role are derived from that JSON lazily, on first access.
 */
package auth

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject

internal class AuthState(val rawToken: String) {

    enum class UserRole(private val roleValue: String) {
        UNKNOWN(""),

        AUTHORIZED("ROLE_USER"),

        ANONYMOUS("ROLE_ANONYMOUS"),

        TEMP("ROLE_TEMP"),

        EMPTY("ROLE_USER_EMPTY");

        companion object {

            fun ofRoleValue(roleValue: String): UserRole {
                // Only the argument is trimmed: " ROLE_TEMP " maps to TEMP, and any unlisted value
                // maps to UNKNOWN.
                return entries.find { it.roleValue == roleValue.trim() } ?: UNKNOWN
            }
        }
    }

    /**
     * A non-blank token with no dot, invalid Base64 or non-JSON content makes the constructor
     * throw rather than yield null.
     */
    private val _payload: JSONObject? = run {
        if (rawToken.isBlank()) {
            null
        } else {
            val jwtTokenParts = rawToken.split(".")
            val base64EncodedTokenPayload = jwtTokenParts[1]
            val bytes = Base64.decode(base64EncodedTokenPayload, Base64.DEFAULT)
            JSONObject(String(bytes, Charsets.UTF_8))
        }
    }

    val payload: JSONObject? get() = _payload

    /**
     * A null payload or a missing "id" both end as an empty string.
     */
    val userIdFlow: Lazy<String> = lazy {
        payload?.run {
            try {
                getString("id")
            } catch (_: JSONException) {
                null
            }
        }.orEmpty()
    }

    val authRoleFlow: Lazy<UserRole> = lazy {
        payload?.run {
            try {
                UserRole.ofRoleValue(getString("role"))
            } catch (_: JSONException) {
                UserRole.UNKNOWN
            }
        } ?: UserRole.UNKNOWN
    }
}
