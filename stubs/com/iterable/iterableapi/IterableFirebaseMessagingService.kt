// Stand-in: Iterable Android SDK (not served by Maven Central): hands Iterable pushes to the custom action
// handler; the token comes from Firebase Messaging.
package com.iterable.iterableapi

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

object IterableFirebaseMessagingService {

    @JvmStatic
    fun getFirebaseToken(): String? = runCatching { Tasks.await(FirebaseMessaging.getInstance().token) }.getOrNull()

    /** True when the message is an Iterable push (it has an "itbl" payload) and it was handled. */
    @JvmStatic
    fun handleMessageReceived(context: Context, message: RemoteMessage): Boolean {
        val itbl = message.data["itbl"] ?: return false
        val json = runCatching { JSONObject(itbl) }.getOrNull() ?: return false
        val action = IterableAction.from(json.optJSONObject("defaultAction")) ?: return true
        val handler = IterableApi.getInstance().config?.customActionHandler ?: return true
        handler.handleIterableCustomAction(action, IterableActionContext(action, IterableActionSource.PUSH))
        return true
    }
}
