/*
 * Wraps a failed Google or Facebook login in a standardised exception. Its message and details
 * name the provider and the underlying error, and that error is kept as the cause.
 */
package com.veltelio.uniwell.presentation.login.exceptions

import auth.SocialLoginType
import com.veltelio.uniwell.core.common.domain.exceptions.StandardisedException

class ThirdPartyLoginException(
    socialLoginType: SocialLoginType,
    reason: Throwable
) : StandardisedException(
    message = "Login with ${socialLoginType.providerName} failed: ${reason.message ?: reason::class.simpleName}",
    cause = reason
) {
    /**
     * Built once at construction. Unlike the message, the reason entry always shows both the
     * error's class name and its message.
     */
    private val _details: Map<String, Any> = mapOf(
        "provider" to socialLoginType.providerName,
        "reason" to "${reason::class.simpleName}: ${reason.message}"
    )

    override fun getDetails(): Map<String, Any> = _details

    companion object {
        /**
         * The when expression covers both login types with no else branch, so adding a type won't
         * compile until that type gets a name here.
         */
        private val SocialLoginType.providerName: String
            get() = when (this) {
                SocialLoginType.Google -> "Google"
                SocialLoginType.Facebook -> "Facebook"
            }
    }
}
