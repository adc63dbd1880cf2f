/*
 * Opens a fixed URL through a Compose UriHandler when invoked as a no-argument callback, and logs
 * any exception instead of letting it propagate.
 */
package app.app.monetization

import androidx.compose.ui.platform.UriHandler
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import timber.log.Timber

class OpenUrlAction(
    private val fragment: MonetizationFragment,
    private val uriHandler: UriHandler,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        try {
            uriHandler.openUri(url)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
