/*
 * Recognizes Intercom push messages, turns their data map into an IntercomPush model, and forwards
 * refreshed push tokens to Intercom, all through the ConfigStore interface. resolveConfig does not
 * call isEnabledFor itself, and it tolerates missing or malformed fields rather than throwing.
 */
package app.intercom

import android.app.Application
import app.session.ConfigStore
import intercom.model.IntercomPush
import io.intercom.android.sdk.push.IntercomPushClient
import org.json.JSONObject

// An Intercom push handler, used to detect Intercom push notifications.
class IntercomPushHandler(
    private val application: Application,
    private val pushClient: IntercomPushClient
) : ConfigStore {

    override fun isEnabledFor(messageData: Map<String, String>): Boolean {
        return pushClient.isIntercomPush(messageData)
    }

    override fun resolveConfig(data: Map<String, String>): IntercomPush {
        // Without conversation_id the push is reported as IntercomUnknownPush and no other field
        // is read.
        val conversationId = data["conversation_id"]
        return if (conversationId == null) {
            IntercomPush.IntercomUnknownPush
        } else {
            // Malformed message_data JSON yields null instead of an exception.
            val messageData = data["message_data"]?.let { messageData ->
                try {
                    JSONObject(messageData)
                } catch (e: Exception) {
                    null
                }
            }
            val imageUrl = data["image_url"]
            val body = data["body"]
            // author_name falls back to an empty string, while image_url and body stay nullable.
            val name = data["author_name"].orEmpty()
            // A missing message key makes getString throw, and the throw becomes a null message.
            val message = messageData?.let {
                runCatching {
                    it.getString("message")
                }.getOrNull()
            }

            IntercomPush.IntercomChatPush(
                conversationId = conversationId,
                imageUrl = imageUrl,
                body = body,
                authorName = name,
                message = message
            )
        }
    }

    override fun setOverride(refreshToken: String) {
        return pushClient.sendTokenToIntercom(application, refreshToken)
    }
}
