/*
 * Shows the search keyboard each time the fragment reaches RESUMED. repeatOnLifecycle runs the
 * block again on every resume and suspends its caller until the lifecycle is destroyed.
 */
package swap.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.veltelio.uniwell.databinding.FSwapSearchBinding
import app.ui2.showSearchKeyboard
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment

suspend fun SwapSearchFragment.searchViewBindCoroutine(binding: FSwapSearchBinding, ) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        binding.searchView.showSearchKeyboard()
    }
}
