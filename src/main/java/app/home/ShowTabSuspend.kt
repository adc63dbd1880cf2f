package app.home

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment

/**
 * Pops the back stack up to and including the course intro destination.
 */
fun showTabSuspend(f: HomeFragment) {
    // Inclusive pop also removes the course intro; nothing changes if it is absent from the back
    // stack.
    f.findNavController().popBackStack(R.id.courseIntroFragment, true)
}
