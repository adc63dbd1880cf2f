package app.factory.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.Analytics
import app.analytics.events2.PushNotificationPressedEvent
import app.analytics.events2.PushService
import app.deeplink.DeepLinkResolver
import logging.Logger
import app.preferences2.ValueHolder
import com.veltelio.uniwell.presentation.splash.SplashActivity
import org.json.JSONObject
import com.iterable.iterableapi.IterableAction
import com.iterable.iterableapi.IterableActionContext
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableAttributionInfo
import com.iterable.iterableapi.IterableCustomActionHandler

class IterableDeepLinkActionHandler(
    private val context: Context,
    private val iterableApi: IterableApi,
    private val analytics: Analytics,
    private val deepLinkManager: ValueHolder,
    private val deepLinkHelper: DeepLinkResolver,
) : IterableCustomActionHandler {

    /**
     * Returns true only if a stored attribution exists and the action URI resolves to a known
     * destination; otherwise the click is not handled here.
     */
    override fun handleIterableCustomAction(
        action: IterableAction,
        actionContext: IterableActionContext,
    ): Boolean {
        Logger.i("onNotificationClicked")
        // Reads the stored push attribution info unless it has expired
        val appContext = iterableApi.mainActivityContext
        var payload: IterableAttributionInfo? = null
        if (appContext != null) {
            val sharedPreferences = appContext.getSharedPreferences("com.iterable.iterableapi", 0)
            val attributionObject = try {
                var attributionJson = sharedPreferences.getString("itbl_attribution_info_object", null)
                val expiration = sharedPreferences.getLong("itbl_attribution_info_expiration", 0L)
                // A missing entry, or one whose expiration time has passed, counts as having no
                // attribution. An absent expiration reads as 0, which is always treated as
                // expired.
                if (attributionJson == null || expiration < System.currentTimeMillis()) {
                    attributionJson = null
                }
                if (attributionJson != null) JSONObject(attributionJson) else null
            } catch (e: Exception) {
                O2.b_2.j(
                    "IterableUtilImpl",
                    "Error while parsing an expirable object for key: itbl_attribution_info",
                    e,
                )
                null
            }
            if (attributionObject != null) {
                payload = IterableAttributionInfo(
                    attributionObject.optInt("campaignId"),
                    attributionObject.optInt("templateId"),
                    attributionObject.optString("messageId"),
                )
            }
        }
        if (payload == null) return false
        val messageId = payload.messageId
        val templateId = payload.templateId
        val campaignId = payload.campaignId
        val action = actionContext.action
        // The event is logged whenever attribution exists, even if the deep link later fails to
        // resolve. Note the field mapping: campaignId gets the message id and jobId gets the
        // campaign id.
        analytics.logEvent(
            PushNotificationPressedEvent(
                campaignId = messageId,
                deeplink = action.data,
                templateId = templateId.toString(),
                jobId = campaignId.toString(),
                provider = PushService.ITERABLE,
            ),
        )
        val handled = action.data?.let { actionUri ->
            val path = runCatching {
                Uri.parse(actionUri).buildUpon()
                    .appendQueryParameter("messageId", messageId)
                    .appendQueryParameter("templateId", templateId.toString())
                    .appendQueryParameter("campaignId", campaignId.toString())
                    .build()
            }.getOrNull()
            path?.let { uri ->
                val destination = deepLinkHelper.resolveDeepLink(uri)
                val deepLinkDestination = destination ?: return@let false
                // The destination is stored as pending, and the splash screen started below is
                // expected to consume it.
                deepLinkManager.setPending(deepLinkDestination)
                true
            }
        } == true
        if (handled) {
            Intent(context, SplashActivity::class.java).apply {
                // NEW_TASK is needed because the context may not be an Activity. CLEAR_TOP removes
                // any activities above an existing splash screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also(context::startActivity)
        }
        return handled
    }
}
