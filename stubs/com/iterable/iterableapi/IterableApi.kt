// Stand-in: Iterable Android SDK (not served by Maven Central). Keeps the configuration, the user and the
// push registration state in memory; nothing is sent anywhere.
package com.iterable.iterableapi

import android.content.Context

/**
 * Holds state only: registering for push just sets a flag once a key and user are set, where the
 * Iterable SDK sends its Firebase token to Iterable.
 */
class IterableApi private constructor() {

    var mainActivityContext: Context? = null
        private set
    var apiKey: String? = null
        private set
    var config: IterableConfig? = null
        private set
    var email: String? = null
        private set
    var userId: String? = null
        private set
    var authToken: String? = null
        private set
    var isPushRegistered: Boolean = false
        private set

    fun isInitialized(): Boolean = apiKey != null && (email != null || !userId.isNullOrEmpty())

    fun setUserId(userId: String?, authToken: String?) {
        this.userId = userId
        this.authToken = authToken
        if (userId.isNullOrEmpty()) isPushRegistered = false
    }

    fun registerForPush() {
        if (isInitialized()) isPushRegistered = true
    }

    internal fun disablePush() {
        isPushRegistered = false
    }

    companion object {
        private val shared = IterableApi()

        @JvmStatic
        fun getInstance(): IterableApi = shared

        @JvmStatic
        fun initialize(context: Context, apiKey: String, config: IterableConfig) {
            shared.mainActivityContext = context.applicationContext ?: context
            shared.apiKey = apiKey
            shared.config = config
        }
    }
}
