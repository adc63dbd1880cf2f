/*
 * Returns a new SHA-256 MessageDigest on each call.
 */
package app.core

import java.security.MessageDigest

internal object Sha256DigestProvider : Function0<MessageDigest> {

    override fun invoke(): MessageDigest {
        return MessageDigest.getInstance("SHA-256")
    }
}
