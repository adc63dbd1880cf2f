/*
 * Click handler for the privacy-policy link: logs a privacy-policy event for the policy popup,
 * then opens a link built from the base URL and privacy-path resources.
 */
package recipe.listeners

import androidx.compose.ui.platform.UriHandler
import legalevents.AnalyticsEvent
import legalevents.EventScreen
import legalevents.PolicyType
import com.veltelio.uniwell.R

class TermsDialogLambda(
    val onTermsClick: TermsDialogFragment,
    val uriHandler: UriHandler
) : () -> Unit {
    override fun invoke() {
        onTermsClick.analytics.logEvent(AnalyticsEvent(PolicyType.PRIVACY_POLICY, EventScreen.POLICY_POPUP))
        val baseUrl = onTermsClick.getString(R.string.policy_base_url)
        val path = onTermsClick.getString(R.string.privacy_policy_path)
        // The two strings go through the fragment's localizationProvider, and its result is opened
        // directly.
        uriHandler.openUri(onTermsClick.localizationProvider.resolveString(baseUrl, path))
    }
}
