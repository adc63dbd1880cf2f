/*
 * Connects the AppsFlyer SDK to the app's notification handler by exposing install conversion data
 * and deep links as flows. start subscribes a DeepLinkListenerImpl, which writes into
 * deepLinkChannel, and registers a conversion listener that emits into deepLinkFlow, then
 * initialises and starts the SDK. handleIntent passes incoming intents to the SDK, whose deep-link
 * results come back through that same listener. Deep links therefore reach provider only after
 * start has subscribed the listener.
 */
package app.deeplink3

import android.content.Context
import android.content.Intent
import app.notification.handler.NotificationHandler
import attribution.AppsFlyerConfig
import attribution.ConversionData
import attribution.DeepLinkData
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import timber.log.Timber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AppsFlyerManager(
    private val context: Context,
    private val appsFlyerConfig: AppsFlyerConfig,
) : NotificationHandler {

    /**
     * With replay = 1, a collector of state that subscribes after an emission still receives the
     * latest conversion data.
     */
    private val deepLinkFlow: MutableSharedFlow<ConversionData?> = MutableSharedFlow(replay = 1)
    /**
     * CONFLATED keeps only the newest unread value, so trySend never suspends and an unread link
     * is replaced by a later one.
     */
    val deepLinkChannel = Channel<DeepLinkData?>(Channel.CONFLATED)

    override val state: SharedFlow<ConversionData?>
        get() = deepLinkFlow.asSharedFlow()

    /**
     * Uses the context passed in, not the one held by the class.
     */
    override fun handleIntent(intent: Intent, context: Context) {
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.performOnDeepLinking(intent, context)
    }

    /**
     * receiveAsFlow hands each value to only one collector, even if several collect.
     */
    override val provider
        get() = deepLinkChannel.receiveAsFlow()


    override fun start() {
        val afDevKey = appsFlyerConfig.afDevKey
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.subscribeForDeepLink(DeepLinkListenerImpl(deepLinkManager = this))
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
                Timber.d("onAppOpenAttribution: This is fake call.")
            }

            override fun onAttributionFailure(errorMessage: String) {
                Timber.d("error onAttributionFailure : $errorMessage")
            }

            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
                // map is used only to log every attribute; the resulting list is discarded.
                conversionData.map {
                    Timber.d("Conversion attribute: ${it.key} = ${it.value}")
                }
                // A missing key gives the string "null", so that install is logged as organic.
                if (conversionData["af_status"].toString() == "Non-organic") {
                    if (conversionData["is_first_launch"].toString() == "true") {
                        Timber.d("Conversion: First Launch")
                    } else {
                        Timber.d("Conversion: Not First Launch")
                    }
                } else {
                    Timber.d("Conversion: This is an organic install.")
                }
                // mediaSource falls back to "organic" when absent or not a String; other fields
                // become strings or null. Example: {media_source="x", camp_id=123} yields
                // mediaSource "x", campId "123", adSet null.
                conversionData.let { convData ->
                    deepLinkFlow.tryEmit(
                        ConversionData(
                            mediaSource = convData["media_source"] as? String ?: "organic",
                            adSet = convData["af_adset"]?.toString(),
                            utmContent = convData["utm_content"]?.toString(),
                            campId = convData["camp_id"]?.toString(),
                            quizId = convData["quiz_id"]?.toString()
                        )
                    )
                }
            }

            override fun onConversionDataFail(errorMessage: String) {
                Timber.d("error getting conversion data: $errorMessage")
            }
        }
        // The conversion listener is registered at init, before start begins the SDK session.
        appsFlyerLib.init(afDevKey, conversionListener, context)
        appsFlyerLib.setDebugLog(false)
        appsFlyerLib.start(context)
    }
}
