/*
 * Makes sure a subscription URL is available and sends it to the view model's loading channel.
 * When the view model has no URL yet, it fetches one and shows a loading flag meanwhile. An
 * IOException becomes a no-internet message and any other failure an unknown-error message; either
 * one is sent on the error channel, tracked and logged.
 */
package app.help

import com.veltelio.uniwell.R
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.logging.log
import java.io.IOException
import java.util.concurrent.CancellationException

class NavigateToSubscriptionLambda(private val viewModel: HelpViewModel) {

    suspend operator fun invoke() {
        if (viewModel.subscriptionUrl == null) {
            viewModel.mutableLoading.value = true
            try {
                viewModel.loadSubscriptionUrl()
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as a
                // load error.
                if (throwable is CancellationException) throw throwable

                val errorMessage: Int
                val errorType: ErrorType
                if (throwable is IOException) {
                    errorType = ErrorType.NoInternet
                    errorMessage = R.string.error_load_no_internet
                } else {
                    errorType = ErrorType.Unknown
                    errorMessage = R.string.error_unknown
                }
                viewModel.errorChannel.send(errorMessage)
                viewModel.analytics.track(ErrorShownOnScreen(errorType, screen = Screen.Help))
                throwable.log()
            }
            // This runs after a successful load and after a handled failure.
            viewModel.mutableLoading.value = false
        }

        // The property is read again so a URL set during the load gets sent; if it is still null,
        // nothing is sent.
        viewModel.subscriptionUrl?.let { url ->
            viewModel.loadingChannel.send(url)
        }
    }
}
