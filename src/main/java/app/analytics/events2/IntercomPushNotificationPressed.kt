/*
 * Push-notification analytics event whose params name the service and the deeplink. Each sealed
 * hierarchy holds a single object, so both fields can only ever hold those two values.
 */
package app.analytics.events2

import analytics3.ParamsEvent

data class IntercomPushNotificationPressed(
    val service: PushNotificationService.IntercomService,
    val deeplink: Deeplink.ConsultationChatDeeplink
) : ParamsEvent("pushNotificationPressed") {
    /**
     * The getter rebuilds the params on every access from the two objects' analytics values.
     */
    override val params
        get() = of("pushNotificationService" to service.analyticsValue, "deeplink" to deeplink.analyticsValue)

    sealed class PushNotificationService {
        object IntercomService : PushNotificationService() {
            val analyticsValue get() = "intercom"

            /**
             * The object compares by type only, which agrees with its fixed hash code.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is IntercomService
            }

            override fun hashCode(): Int = -1889546939

            override fun toString(): String = "Intercom"
        }
    }

    sealed class Deeplink {
        object ConsultationChatDeeplink : Deeplink() {
            val analyticsValue get() = "consultationChat"

            /**
             * Same type-only equality; toString gives ConsultationChat, while params send
             * analyticsValue instead.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is ConsultationChatDeeplink
            }

            override fun hashCode(): Int = 1634429185

            override fun toString(): String = "ConsultationChat"
        }
    }
}
