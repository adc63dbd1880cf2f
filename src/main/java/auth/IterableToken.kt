/*
 * Parses a token like AuthState but inside init, logging each stage. It reads the "exp" claim
 * afresh on every access to expirationTimeMillis and converts it from seconds to milliseconds.
 */
package auth

import android.util.Base64
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class IterableToken(val rawToken: String) {

    val payload: JSONObject?

    init {
        Logger.log("IterableToken -> Init -> Setting rawToken")

        // A blank token skips parsing, leaving payload null, so expirationTimeMillis returns null.
        if (rawToken.isBlank()) {
            Logger.log("IterableToken -> Init -> Token is blank")
            payload = null
        } else {
            val jwtTokenParts = rawToken.split(".")
            val base64EncodedTokenPayload = jwtTokenParts[1]
            val decodedString = Base64
                .decode(base64EncodedTokenPayload, Base64.DEFAULT)
                .toString(Charsets.UTF_8)
            payload = JSONObject(decodedString)
            Logger.log("IterableToken -> Init -> Token payload: $payload")

            // Runs only after payload is assigned; the getter reads payload, so calling it earlier
            // in init would see null.
            expirationTimeMillis?.let { expirationTime ->
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val formattedDate = sdf.format(Date(expirationTime))
                Logger.log("IterableToken -> Init -> Token expiration time: $formattedDate")
            }
        }
    }

    val expirationTimeMillis: Long?
        get() {
            return try {
                // The return inside run exits the getter with null when payload is null. A missing
                // or non-numeric "exp" throws and is caught below.
                val expirationTime = payload?.getLong("exp") ?: run {
                    Logger.log("IterableToken -> getExpirationTimeMillis -> Expiration time not found.")
                    return null
                }
                // Converts seconds to milliseconds, so exp 120 becomes 120000.
                TimeUnit.SECONDS.toMillis(expirationTime)
            } catch (e: JSONException) {
                Logger.log("IterableToken -> getExpirationTimeMillis -> JSONException: $e")
                null
            }
        }
}
