/*
 * Opens each received URL with openUrl. requireContext throws if the fragment is no longer
 * attached when a value arrives.
 */
package app.help

import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.HelpFragment
import utils.openUrl

class ObserveUrlLambda(
    private val fragment : HelpFragment
) : suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        val context = fragment.requireContext()
        openUrl(context, url)
    }
}
