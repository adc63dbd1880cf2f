package app.home

import android.os.Bundle
import com.veltelio.uniwell.presentation.home.HomeFragment
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.launch

/**
 * Listens for the risk-user-help bottom-dialog result and hands the clicked flag to a coroutine
 * in the fragment's view lifecycle scope.
 */
class RiskUserHelpResultListener(private val f: HomeFragment) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, so an absent button flag is treated as not closing the
        // dialog.
        val isClosingDialog = bundle.getBoolean("ZalnoVoHelpBottomDialogButtonClickedKey")
        f.viewLifecycle.launch {
            // Runs in the view lifecycle scope, so the prompt work is cancelled if the view is
            // destroyed before it finishes.
            DelayedRateUsPrompt(isClosingDialog, f).run()
        }
    }
}
