/*
 * Turns AppsFlyer deep-link results into values on the manager's deepLinkChannel. A found link
 * with a value is sent as DeepLinkData holding the parsed URI and its UTM parameters, while
 * not-found and error results send null so collectors learn that no link exists.
 */
package app.deeplink3

import android.net.Uri
import attribution.DeepLinkData
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import timber.log.Timber

class DeepLinkListenerImpl(private val deepLinkManager: AppsFlyerManager) : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Timber.d("Deep link found")

                val deepLinkObj: DeepLink = deepLinkResult.deepLink

                Timber.d("The DeepLink data is: $deepLinkObj")
                // If deepLinkValue is null, nothing is sent at all, not even null.
                val deepLinkUri = deepLinkObj.deepLinkValue.let { value ->
                    value?.let(Uri::parse)
                }
                deepLinkUri?.let {
                    // trySend replaces any unread value in the conflated channel; a missing UTM
                    // parameter is passed on as returned by getStringValue.
                    deepLinkManager.deepLinkChannel.trySend(
                        DeepLinkData(
                            deepLinkUri = deepLinkUri,
                            utmSource = deepLinkObj.getStringValue("utm_source"),
                            utmMedium = deepLinkObj.getStringValue("utm_medium"),
                            utmCampaign = deepLinkObj.getStringValue("utm_campaign")
                        )
                    )
                }
              }

            DeepLinkResult.Status.NOT_FOUND -> {
                Timber.d("Deep link not found")
                deepLinkManager.deepLinkChannel.trySend(null)
            }

            DeepLinkResult.Status.ERROR -> {
                val deepLinkError: DeepLinkResult.Error = deepLinkResult.error
                Timber.d("There was an error getting Deep Link data: $deepLinkError")
                // Errors are treated like not-found: collectors get null and the error is only
                // logged.
                deepLinkManager.deepLinkChannel.trySend(null)
            }
        }
    }
}
