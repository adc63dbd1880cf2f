// Stand-in: Iterable Android SDK (not served by Maven Central): a push enable or disable request.
package com.iterable.iterableapi

class IterablePushRegistrationData(
    val email: String?,
    val userId: String?,
    val authToken: String?,
    val pushIntegrationName: String?,
    val pushRegistrationAction: PushRegistrationAction,
) {
    enum class PushRegistrationAction { ENABLE, DISABLE }
}
