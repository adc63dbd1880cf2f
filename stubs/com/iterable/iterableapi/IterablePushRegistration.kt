// Stand-in: Iterable Android SDK (not served by Maven Central): runs a push registration request against
// the in-memory API state.
package com.iterable.iterableapi

class IterablePushRegistration {

    fun execute(data: IterablePushRegistrationData) {
        val api = IterableApi.getInstance()
        when (data.pushRegistrationAction) {
            IterablePushRegistrationData.PushRegistrationAction.ENABLE -> api.registerForPush()
            IterablePushRegistrationData.PushRegistrationAction.DISABLE -> api.disablePush()
        }
    }
}
