/*
 * Click handler for the terms-of-service link: logs a terms-of-service event for the policy popup,
 * then opens a link built from two string resources.
 */
package recipe.listeners

import androidx.compose.ui.platform.UriHandler
import legalevents.AnalyticsEvent
import legalevents.EventScreen
import legalevents.PolicyType
import com.veltelio.uniwell.R

class TermsActionLambda(
    val onTermsClick: TermsDialogFragment,
    val uriHandler: UriHandler
) : () -> Unit {
    override fun invoke() {
        onTermsClick.analytics.logEvent(AnalyticsEvent(PolicyType.TERMS_OF_SERVICE, EventScreen.POLICY_POPUP))
        val baseUrl = onTermsClick.getString(R.string.policy_base_url)
        val path = onTermsClick.getString(R.string.terms_of_service_path)
        // The base URL and path go to the fragment's localizationProvider, and whatever it returns
        // is opened directly.
        uriHandler.openUri(onTermsClick.localizationProvider.resolveString(baseUrl, path))
    }
}
