// Stand-in: Iterable Android SDK (not served by Maven Central): the SDK settings.
package com.iterable.iterableapi

/**
 * Keeps three settings; the Iterable SDK's config also has others, such as its URL handler.
 */
class IterableConfig private constructor(
    val customActionHandler: IterableCustomActionHandler?,
    val authHandler: IterableAuthHandler?,
    val autoPushRegistration: Boolean,
) {
    class Builder {
        private var customActionHandler: IterableCustomActionHandler? = null
        private var authHandler: IterableAuthHandler? = null
        private var autoPushRegistration = true

        fun setCustomActionHandler(handler: IterableCustomActionHandler): Builder = apply { customActionHandler = handler }

        fun setAuthHandler(handler: IterableAuthHandler): Builder = apply { authHandler = handler }

        fun setAutoPushRegistration(enabled: Boolean): Builder = apply { autoPushRegistration = enabled }

        fun build() = IterableConfig(customActionHandler, authHandler, autoPushRegistration)
    }
}
