package app.splash.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ObserveLifecycleCoroutine(
    private val fragment: SplashFragment
) {
    suspend operator fun invoke() {
        // The block runs each time the fragment reaches RESUMED and is cancelled when it drops
        // below that state.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Every loginFlow emission triggers navigation to the auth activity; the collection is
            // launched in this block's scope, so it stops when the block is cancelled.
            fragment.viewModel
                .loginFlow.onEach {
                    fragment.navigateTo(ActionOnlyNavDirections(R.id.action_splashFragment_to_authActivity), null)
                    // The splash only hands over: back must not return to it.
                    fragment.activity?.finish()
                }.launchIn(this)
        }
    }
}
